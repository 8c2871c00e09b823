/*
 * A base response carrying a session timeout read from the JSON field "SessionTimeout"; the value
 * is null when the field is absent.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public abstract class SessionBase extends BaseResponse {

    @FieldSerialization
    @SerializedName("SessionTimeout")
    private Integer sessionTimeout;

    public Integer getSessionTimeout() {
        return this.sessionTimeout;
    }

}
