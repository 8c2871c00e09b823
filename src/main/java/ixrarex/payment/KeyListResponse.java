/*
 * Response carrying the key list read from the JSON field "Keys"; getKeys returns null when that
 * field is absent.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyListResponse extends TerminalConfig2 {
    @FieldSerialization
    @SerializedName(value = "Keys")
    private List<KeyInfo> keys;

    public List<KeyInfo> getKeys() {
        return keys;
    }
}
