package ixrarex.payment;

/**
 * A certification authority public key as a reader configuration message carries it
 * (RequestMessage.validators, mapped from the terminal's key quintets by StringQuintetMapper): the
 * scheme's RID, the key index, the public key, its expiration and its SHA-1 hash, all as text.
 */
public class CheckRule {
    public final String rid;
    public final String index;
    public final String publicKey;
    public final String expiration;
    public final String sha1Hash;

    public CheckRule(String rid, String index, String publicKey, String expiration, String sha1Hash) {
        this.rid = rid;
        this.index = index;
        this.publicKey = publicKey;
        this.expiration = expiration;
        this.sha1Hash = sha1Hash;
    }
}
