/*
 * Base for responses mapped by Gson, holding the message number, result code and text, and nested
 * Response and Security objects.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public abstract class BaseResponse implements NamedContract {

    @FieldSerialization
    @SerializedName("@MsgNum")
    private String msgNum;

    @FieldSerialization
    @SerializedName("ResultCode")
    private String resultCode;

    @FieldSerialization
    @SerializedName("ResultStr")
    private String resultStr;

    @FieldSerialization
    @SerializedName("Response")
    private ResponseInfo response;

    @FieldSerialization
    @SerializedName("Security")
    private SecurityInfo security;

    public ResponseInfo getResponse() {
        return response;
    }

    /**
     * A non-null code in the nested Response wins and overwrites the top-level field, so a later
     * call still returns it. For example, a top-level "1" with a nested "0" yields "0". A null
     * nested code keeps the top-level value.
     */
    public String getResultCode() {
        if (response != null) {
            if (response.getResultCode() != null) {
                resultCode = response.getResultCode();
            }
        }
        return resultCode;
    }

    /**
     * Follows the same rule as getResultCode, with the nested text overriding and being written
     * back.
     */
    public String getResultStr() {
        if (response != null) {
            if (response.getResultStr() != null) {
                resultStr = response.getResultStr();
            }
        }
        return resultStr;
    }

    public SecurityInfo getSecurity() {
        return security;
    }

}
