/*
 * Carries one instrument's configuration mapped from JSON through Gson SerializedName keys: a
 * name, a type, operation names and a nested Parameters object. Getters hand back the raw fields
 * with no defaults or copies, and the receipt accessors reuse the same storage, so getLines and
 * getOperations return one list object.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationsConfig {

    public static class Parameters {

        /**
         * Both timeouts are boxed, so a missing key leaves null and unboxing it into an int throws
         * NullPointerException.
         */
        @FieldSerialization
        @SerializedName("operationTimeout")
        private Integer operationTimeout;

        /**
         * Both PAN mask values stay strings exactly as read; nothing here converts them to
         * numbers.
         */
        @FieldSerialization
        @SerializedName("panMaskLeftVisible")
        private String panMaskLeftVisible;

        @FieldSerialization
        @SerializedName("panMaskRightVisible")
        private String panMaskRightVisible;

        @FieldSerialization
        @SerializedName("paymentOperationTimeout")
        private Integer paymentOperationTimeout;

        /**
         * Primitive, so a missing key reads false rather than null.
         */
        @FieldSerialization
        @SerializedName("initKeys")
        private boolean initKeys;

        public Integer getOperationTimeout() {
            return operationTimeout;
        }

        public String getPanMaskLeftVisible() {
            return panMaskLeftVisible;
        }

        public String getPanMaskRightVisible() {
            return panMaskRightVisible;
        }

        public Integer getPaymentOperationTimeout() {
            return paymentOperationTimeout;
        }

        public boolean isInitKeys() {
            return initKeys;
        }
    }

    /**
     * Null when the JSON lacks the key; the caller gets this same list, so changes to it show
     * through getLines too.
     */
    @FieldSerialization
    @SerializedName("operations")
    private List<String> operations;

    @FieldSerialization
    @SerializedName("name")
    private String name;

    @FieldSerialization
    @SerializedName("type")
    private String type;

    /**
     * Null when the JSON has no parameters object, so chained calls such as
     * getParameters().getOperationTimeout() must check it first.
     */
    @FieldSerialization
    @SerializedName("parameters")
    private Parameters parameters;

    public String getName() {
        return name;
    }

    public List<String> getOperations() {
        return operations;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public String getType() {
        return this.type;
    }

    /**
     * The receipt header of the instrument's receipts: up to five lines, each null when absent.
     * No class tells the JSON keys of the header, its lines or the subtype, so nothing fills them
     * yet and they read as null.
     */
    public static class Header {
        private String firstLine;

        private String secondLine;

        private String thirdLine;

        private String fourthLine;

        private String fifthLine;

        public String getFirstLine() {
            return firstLine;
        }

        public String getSecondLine() {
            return secondLine;
        }

        public String getThirdLine() {
            return thirdLine;
        }

        public String getFourthLine() {
            return fourthLine;
        }

        public String getFifthLine() {
            return fifthLine;
        }
    }

    private String subtype;

    private Header header;

    public String getSubtype() {
        return subtype;
    }

    public Header getHeader() {
        return header;
    }

    /** The receipt lines are the instrument's operations (null: every operation). */
    public List<String> getLines() {
        return operations;
    }
}
