/*
 * Read-only PIN, PIN bypass and signature flags filled by Gson from the keys Pin, PinBypass and
 * Sign. A field stays null when its key is absent.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class SecuritySettings {
    @FieldSerialization
    @SerializedName("Pin")
    private Boolean pin;

    @FieldSerialization
    @SerializedName("PinBypass")
    private Boolean pinBypass;

    @FieldSerialization
    @SerializedName("Sign")
    private Boolean sign;

    public Boolean getPin() {
        return pin;
    }

    public Boolean getPinBypass() {
        return pinBypass;
    }

    public Boolean getSign() {
        return sign;
    }
}
