package ixrarex.payment;

/**
 * A certification authority public key (CAPK) for the card reader, as the terminal configuration
 * lists it: the scheme's RID, the key index, the key's modulus, its exponent and its SHA-1 check
 * hash, all as text.
 */
public class PublicKeyEntry {

    public final String rid;
    public final String index;
    public final String modulus;
    public final String exponent;
    public final String hash;

    public PublicKeyEntry(String rid, String index, String modulus, String exponent, String hash) {
        this.rid = rid;
        this.index = index;
        this.modulus = modulus;
        this.exponent = exponent;
        this.hash = hash;
    }
}
