package ixrarex.payment;

/**
 * Sizes of the DER tag and length fields that come before an encoded value's content.
 */
public final class Asn1Length {

    private Asn1Length() {
    }

    /**
     * Bytes taken by the length field for a content of this length: one byte up to 127, otherwise
     * one byte for the count of length bytes plus those bytes.
     */
    public static int encodedSize(int length) {
        int size = 1;
        if (length > 127) {
            do {
                size++;
                length >>>= 8;
            } while (length != 0);
        }
        return size;
    }

    /**
     * Bytes taken by the tag field: one byte for tag numbers below 31, otherwise one byte plus the
     * number in base-128 groups of seven bits.
     */
    public static int sizeOfTag(int tagNumber) {
        int size = 1;
        if (tagNumber >= 31) {
            do {
                size++;
                tagNumber >>>= 7;
            } while (tagNumber != 0);
        }
        return size;
    }
}
