/*
 * Lists seven key mode names; their declaration order fixes each ordinal.
 */
package ixrarex.payment;

public enum KeyMode {
    KLK,
    TPMK,
    TAMK,
    TDMK,
    TMAK,
    TMDK,
    TMPK
}
