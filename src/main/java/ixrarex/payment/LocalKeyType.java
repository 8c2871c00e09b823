package ixrarex.payment;

/**
 * Key types as the app keeps them; TerminalKeyTypeMapper2 converts by ordinal.
 */
public enum LocalKeyType {
    TLK,
    TAK,
    TPK,
    TDK,
    TMPK,
    TMDK,
    TMAK
}
