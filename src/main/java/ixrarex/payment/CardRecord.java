/*
 * Holds one key record as five strings read from JSON, where the @-prefixed SerializedName values
 * such as @rid and @sha1 map JSON keys to fields. With no setters, Gson fills the fields by
 * reflection, and the getters return them unchanged.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardRecord implements Serializable {

    @FieldSerialization
    @SerializedName("@rid")
    private String rid;

    @FieldSerialization
    @SerializedName("@capki")
    private String capabilityKey;

    @FieldSerialization
    @SerializedName("@pk")
    private String publicKey;

    @FieldSerialization
    @SerializedName("@expn")
    private String expiration;

    /**
     * Kept as the text that was read; nothing here checks it against the key.
     */
    @FieldSerialization
    @SerializedName("@sha1")
    private String sha1Hash;

    public String getRid() {
        return rid;
    }

    public String getSha1Hash() {
        return sha1Hash;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getCapabilityKey() {
        return capabilityKey;
    }
}
