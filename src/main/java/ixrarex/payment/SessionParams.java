package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The step's result code and status as SetStepParams sends them.
 */
public class SessionParams {
    @FieldSerialization
    @SerializedName("Code")
    public Integer code;
    @FieldSerialization
    @SerializedName("Status")
    public Integer status;

    public SessionParams(Integer code, Integer status) {
        this.code = code;
        this.status = status;
    }
}
