/*
 * Gson model of a parameter list response. It holds a count and a list of ParamField entries, each
 * read from JSON keys that start with @. getParams strips null entries before handing the list
 * out.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ParamListResponse {

    /**
     * One field description. Every value arrives as a string, so numbers or flags in the JSON must
     * be parsed by the caller.
     */
    public static class ParamField {

        @FieldSerialization
        @SerializedName("@caption")
        private String caption;
        @FieldSerialization
        @SerializedName("@default")
        private String defaultValue;
        @FieldSerialization
        @SerializedName("@hint")
        private String hint;
        @FieldSerialization
        @SerializedName("@mask")
        private String mask;
        @FieldSerialization
        @SerializedName("@needs")
        private String needs;
        @FieldSerialization
        @SerializedName("@nm")
        private String name;
        @FieldSerialization
        @SerializedName("@tp")
        private String type;

        public String getCaption() {
            return caption;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public String getHint() {
            return hint;
        }

        public String getMask() {
            return mask;
        }

        public String getName() {
            return name;
        }

        public String getNeeds() {
            return needs;
        }

        public String getType() {
            return type;
        }
    }

    @FieldSerialization
    @SerializedName("@count")
    private Long count;
    @FieldSerialization
    @SerializedName("Param")
    private List<ParamField> params;

    public List<ParamField> getParams() {
        if (params != null) {
            // Every null element is removed in place, so [a, null, b, null] becomes [a, b]. The
            // stored list is changed, and later calls see it already cleaned.
            params.removeAll(Collections.singleton(null));
        }
        // Returns null, not an empty list, when the JSON had no Param key.
        return params;
    }
}
