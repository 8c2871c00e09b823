package ixrarex.payment;

/**
 * Виды ключей которые может содержать терминал
 */
public enum KeyType {
    /**
     * Renaming a constant changes its name() and valueOf() results.
     */
    KLK,
    TPMK,
    TAMK,
    TDMK,
    TMAK,
    TMDK,
    TMPK
}
