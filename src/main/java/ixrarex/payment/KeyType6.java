/*
 * Enumerates four key types: TLK, TPMK, TAMK and TDMK.
 */
package ixrarex.payment;

public enum KeyType6 {

    TLK,

    TPMK,

    TAMK,

    TDMK

}
