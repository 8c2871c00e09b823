package ixrarex.payment;

/**
 * The cryptogram a card returned, by its Cryptogram Information Data (tag 9F27): EMV's bits 8-7
 * of that byte are 00 AAC, 01 TC, 10 ARQC, 11 AAR, which is also the order of the constants.
 */
public enum CryptogramType {
    AAC("00"),
    TC("40"),
    ARQC("80"),
    AAR("C0");

    public final String code;

    CryptogramType(String code) {
        this.code = code;
    }

    /** The cryptogram type a CID byte names (its two top bits). */
    public static CryptogramType fromCid(byte cid) {
        return values()[(cid >> 6) & 3];
    }
}
