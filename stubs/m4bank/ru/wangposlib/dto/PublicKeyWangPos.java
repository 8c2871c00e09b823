// Stand-in for the WangPOS reader library (m4bank.ru.wangposlib): a CA public key for the built-in reader.
package m4bank.ru.wangposlib.dto;

public class PublicKeyWangPos {
    public final String rid;
    /** Hash algorithm indicator ("01" = SHA-1). */
    public final String hashAlgorithm;
    public final String index;
    public final String modulus;
    public final String exponent;
    public final String checksum;
    /** Public key algorithm indicator ("01" = RSA). */
    public final String keyAlgorithm;
    /** YYMMDD, or null when the key does not expire. */
    public final String expiryDate;

    public PublicKeyWangPos(String rid, String hashAlgorithm, String index, String modulus, String exponent,
                            String checksum, String keyAlgorithm, String expiryDate) {
        this.rid = rid;
        this.hashAlgorithm = hashAlgorithm;
        this.index = index;
        this.modulus = modulus;
        this.exponent = exponent;
        this.checksum = checksum;
        this.keyAlgorithm = keyAlgorithm;
        this.expiryDate = expiryDate;
    }
}
