/*
 * An immutable operation result with a code, description, host response and error data, serialized
 * through Gson under the given names and filled only from a Builder.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ResultData2 implements Result5 {
    @FieldSerialization
    @SerializedName("code")
    private final int code;
    @FieldSerialization
    @SerializedName("description")
    private final String description;
    @FieldSerialization
    @SerializedName("hostResponse")
    private final ErrorResponse4 hostResponse;
    @FieldSerialization
    @SerializedName("errorData")
    private final ErrorResponse4 errorData;

    /**
     * Copies all four builder fields, so later changes to the builder do not affect this result.
     */
    public ResultData2(ResultData2.Builder builder) {
        this.code = builder.code;
        this.description = builder.description;
        this.hostResponse = builder.hostResponse;
        this.errorData = builder.errorData;
    }

    public boolean isSuccess() {
        // Success means the code equals SUCCESS_0's code; getCode is unboxed here, so a null code
        // would throw.
        return this.code == ErrorCode.SUCCESS_0.getCode().intValue();
    }

    public static class Builder {
        public int code;
        public String description;
        public ErrorResponse4 hostResponse;
        public ErrorResponse4 errorData;

        public Builder success() {
            // Sets the code and description from SUCCESS_0 and clears errorData, leaving
            // hostResponse as it was.
            int code = ErrorCode.SUCCESS_0.getCode();
            String description = ErrorCode.SUCCESS_0.getDescription();
            this.code = code;
            this.description = description;
            this.errorData = (ErrorResponse4)null;
            return this;
        }
    }
}
