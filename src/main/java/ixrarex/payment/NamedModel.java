/*
 * Wraps an operation's value as a JSON field serialized under the key "Name".
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class NamedModel {
    @FieldSerialization
    @SerializedName("Name")
    private final String name;

    public NamedModel(KeyOperation op) {
        name = op.value;
    }
}
