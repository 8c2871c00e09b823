package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The CA public keys of one registered application provider, filed under its RID.
 */
public class RidKeyGroup implements Serializable {

    @FieldSerialization
    @SerializedName("RID")
    private final String rid;

    @FieldSerialization
    @SerializedName("CA_PUBLIC_KEYS")
    private final List<CaPublicKey> keys;

    public RidKeyGroup(String rid, List<CaPublicKey> keys) {
        this.rid = rid;
        this.keys = keys;
    }

    public String getRid() {
        return rid;
    }
}
