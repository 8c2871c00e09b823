/*
 * A session response carrying a Keys list read by Gson; getKeys returns null when the field is
 * absent from the JSON.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeysResponse extends SessionBase {
    @FieldSerialization
    @SerializedName("Keys")
    private List<KeyInfo> keys;

    public List<KeyInfo> getKeys() {
        return keys;
    }
}
