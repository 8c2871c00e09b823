package ixrarex.payment;

import java.io.Serializable;
import java.util.List;

/**
 * The key part of an operation's saved access configuration: either a list of key entries or
 * the single keys (TPK, TPMK, TAK, TDK) with their check values, and the server's RSA public key
 * (X.509, Base64). Filled by Gson; unset values stay null.
 */
public class LimitsConfig implements Serializable {
    @FieldSerialization
    public List<LimitEntry> keyEntries;
    @FieldSerialization
    public KeyMaterial tpk;
    @FieldSerialization
    public String tpkCheckValue;
    @FieldSerialization
    public String tpkAttributes;
    @FieldSerialization
    public KeyMaterial tpmk;
    @FieldSerialization
    public KeyMaterial tak;
    @FieldSerialization
    public String takCheckValue;
    @FieldSerialization
    public KeyMaterial tdk;
    @FieldSerialization
    public String tdkCheckValue;
    @FieldSerialization
    public String publicKeyBase64;
}
