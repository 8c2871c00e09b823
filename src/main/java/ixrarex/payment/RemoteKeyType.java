package ixrarex.payment;

/**
 * A terminal key's type as the remote side names it. KeyTypeConverter3 maps it by ordinal, so the
 * order here is fixed: UNKNOWN first, then the seven key types.
 */
public enum RemoteKeyType {
    UNKNOWN,
    TLK,
    TAK,
    TPK,
    TDK,
    TPMK,
    TAMK,
    TDMK
}
