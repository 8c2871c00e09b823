/*
 * A response contract with one string field, read from the JSON name EncryptedResponse and exposed
 * only through a getter.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class EncryptedResponse implements NamedContract {
    @FieldSerialization
    @SerializedName("EncryptedResponse")
    private String encryptedResponse;

    public String getEncryptedResponse() {
        return encryptedResponse;
    }
}
