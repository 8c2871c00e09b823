package ixrarex.payment;

/**
 * A card key's kind. KeyTypeConverter maps it to KeyType by ordinal, so the order here is fixed:
 * the load key, the three master keys, then the three working keys.
 */
public enum KeyKind {
    TLK,
    TMAK,
    TMPK,
    TMDK,
    TAK,
    TPK,
    TDK
}
