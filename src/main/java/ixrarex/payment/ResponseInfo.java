package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The result block nested under "Response" in a server answer; its values take precedence over
 * the top-level ones.
 */
public class ResponseInfo {

    @FieldSerialization
    @SerializedName("ResultCode")
    private String resultCode;

    @FieldSerialization
    @SerializedName("ResultStr")
    private String resultStr;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStr() {
        return resultStr;
    }

    /** The result's text (ResultStr), as ResultCallback6 reads it. */
    public String getText() {
        return resultStr;
    }
}
