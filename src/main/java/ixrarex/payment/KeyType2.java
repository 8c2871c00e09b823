package ixrarex.payment;

/**
 * enum типов ключей
 */

public enum KeyType2 {
    TLK,
    TPMK,
    TAMK,
    TDMK
}
