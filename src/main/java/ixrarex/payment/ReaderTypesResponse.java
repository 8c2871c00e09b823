/*
 * Response listing reader types, each pairing a ReaderModel2 under Type with display text under
 * Text.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ReaderTypesResponse {

    @FieldSerialization
    @SerializedName("ReaderType")
    private List<ReaderType> readerTypes;

    /**
     * Clearing List from NULL objects.
     */
    public List<ReaderType> getReaderTypes() {
        if (readerTypes != null) {
            // Removes every null element from the stored list itself, so each call trims the field
            // in place; a missing list is returned as null.
            readerTypes.removeAll(Collections.<ReaderType>singleton(null));
        }

        return readerTypes;
    }

    public static class ReaderType {
        @FieldSerialization
        @SerializedName("Type")
        private ReaderModel2 type;
        @FieldSerialization
        @SerializedName("Text")
        private String       text;

        public ReaderModel2 getType() {
            return type;
        }

        public String getText() {
            return text;
        }
    }
}
