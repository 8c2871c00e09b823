package ixrarex.payment;

import java.io.Serializable;

/**
 * Виды ключей которые может содержать терминал
 *
 * The level is stored separately from the ordinal: 2, 1 and 0 in the order declared.
 */
public enum KeyType implements Serializable {
    TAK(2), TDK(2), TPK(2), TAMK(1), TDMK(1), TPMK(1), TLK(0);

    public final int level;

    KeyType(int value) {
        level = value;
    }
}
