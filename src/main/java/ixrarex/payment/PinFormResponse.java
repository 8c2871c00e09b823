/*
 * Gson fills the private strings from the ServerTime, PinToken and PinForm JSON fields, as named
 * by @SerializedName. Only the form and the token have getters.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Server response carrying the PIN form and its token.
 */
public class PinFormResponse extends SessionBase {

    @SerializedName("ServerTime")
    @FieldSerialization
    private String serverTime;

    @SerializedName("PinToken")
    @FieldSerialization
    private String pinToken;

    @SerializedName("PinForm")
    @FieldSerialization
    private String pinForm;

    public String getPinForm() {
        return pinForm;
    }

    public String getPinToken() {
        return pinToken;
    }
}
