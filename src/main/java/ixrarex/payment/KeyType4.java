/*
 * Seven key types; KeyTypeConverter4 maps each one to the KeyType with the same name.
 */
package ixrarex.payment;

public enum KeyType4 {
    TLK,
    TAK,
    TPK,
    TDK,
    TPMK,
    TAMK,
    TDMK;
}
