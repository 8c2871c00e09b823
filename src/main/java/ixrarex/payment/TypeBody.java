/*
 * Holds one body type that Gson writes and reads under the JSON key "Type".
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TypeBody {

    @FieldSerialization
    @SerializedName("Type")
    private BodyType type;

    public TypeBody(BodyType type) {
        this.type = type;
    }

}
