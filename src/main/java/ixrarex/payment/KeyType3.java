/*
 * Lists the seven key types this code names, from TPK through TLK.
 */
package ixrarex.payment;

public enum KeyType3 {
    TPK,
    TAK,
    TDK,

    TAMK,
    TDMK,
    TPMK,

    TLK
}
