/*
 * Gson-mapped response body that exposes the JSON "Id" field as identifier.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class IdentifiedResponse {

    @FieldSerialization
    @SerializedName("Id")
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }
}
