package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a StatusRequest.
 */
public class StatusResponse extends BaseResponse {

    @SerializedName("Status")
    public ResultStatus status;
}
