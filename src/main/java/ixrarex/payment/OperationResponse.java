package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to an OperationQuery: the operation asked for, or none.
 */
public class OperationResponse extends BaseResponse {

    @FieldSerialization
    @SerializedName("Operation")
    public DeviceState operation;
}
