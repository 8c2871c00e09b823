/*
 * Error code and description mapped by Gson to the "Code" and "Description" keys. The constructor
 * is the only place either is set.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ErrorDetails {

    @FieldSerialization
    @SerializedName("Code")
    private String code;

    @FieldSerialization
    @SerializedName("Description")
    private String description;

    public ErrorDetails(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
