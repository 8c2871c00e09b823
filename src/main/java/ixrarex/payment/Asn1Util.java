package ixrarex.payment;

/**
 * Checks on the two's-complement content octets of ASN.1 INTEGER and ENUMERATED values.
 */
public final class Asn1Util {

    private Asn1Util() {
    }

    /**
     * Empty content, or a first octet that only repeats the sign of the next one, is not a valid
     * minimal encoding.
     */
    public static boolean isMalformed(byte[] bytes) {
        switch (bytes.length) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return bytes[0] == (bytes[1] >> 7);
        }
    }

    /**
     * Returns how many leading octets only repeat the sign and may be skipped when the value is
     * read; 0 for a minimal encoding.
     */
    public static int validate(byte[] bytes) {
        int pos = 0;
        int last = bytes.length - 1;
        while (pos < last && bytes[pos] == (bytes[pos + 1] >> 7)) {
            pos++;
        }
        return pos;
    }
}
