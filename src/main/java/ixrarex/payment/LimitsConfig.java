package ixrarex.payment;

import java.io.Serializable;
import java.util.List;

/**
 * The key part of an operation's saved access configuration: either a list of key entries or
 * the single keys (TPK, TPMK, TAK, TDK) with their check values, and the server's RSA public key
 * (X.509, Base64). Filled by Gson; unset values stay null.
 */
public class LimitsConfig implements Serializable {
    public List<LimitEntry> keyEntries;
    public KeyMaterial tpk;
    public String tpkCheckValue;
    public String tpkAttributes;
    public KeyMaterial tpmk;
    public KeyMaterial tak;
    public String takCheckValue;
    public KeyMaterial tdk;
    public String tdkCheckValue;
    public String publicKeyBase64;
}
