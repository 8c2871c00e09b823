/*
 * NamedModel built from an operation type that adds a key, which Gson writes under the JSON name
 * "Key".
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class KeyedModel extends NamedModel {

    @FieldSerialization
    @SerializedName("Key")
    private final String key;

    public KeyedModel(KeyOperation opType, String key) {
        super(opType);
        this.key = key;
    }
}
