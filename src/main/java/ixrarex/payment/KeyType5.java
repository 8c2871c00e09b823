/*
 * Serializable enum of four key type constants. Enum serialization records the constant name, not
 * its ordinal.
 */
package ixrarex.payment;

import java.io.Serializable;

public enum KeyType5 implements Serializable {
    TLK,
    TPMK,
    TAMK,
    TDMK;

    KeyType5() {

    }
}
