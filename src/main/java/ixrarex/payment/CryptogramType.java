package ixrarex.payment;

/**
 * The cryptogram a card returned, by its Cryptogram Information Data (tag 9F27) as the reader
 * reports it.
 */
public enum CryptogramType {
    AAC("00"),
    ARQC("80"),
    AAR("C0"),
    TC("40");

    public final String code;

    CryptogramType(String code) {
        this.code = code;
    }
}
