package ixrarex.payment;

/**
 * The kinds of meaning a barcode's text can carry (see ParsedResult).
 */
public enum ParsedResultType {
    EMAIL_ADDRESS,
    PRODUCT,
    URI,
    TEXT,
    GEO,
    SMS,
    ISBN,
    VIN,
    ADDRESSBOOK
}
