/*
 * Converts a KeyType5 to a KeyType6 by position: ordinals 0 to 3 give TLK, TPMK, TAMK and TDMK,
 * and any other ordinal throws IllegalArgumentException.
 */
package ixrarex.payment;

public class MasterKeyMapper extends NullSafeConverter {
    @Override
    public Object convert(Object masterKeyForm) {
        // Only the ordinal is read, so reordering KeyType5 changes the mapping; a non-KeyType5
        // argument throws ClassCastException.
        int ordinal = ((KeyType5) masterKeyForm).ordinal();
        KeyType6 keyType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalArgumentException("Wrong masterKeyForm");
                    }
                    keyType = KeyType6.TDMK;
                } else {
                    keyType = KeyType6.TAMK;
                }
            } else {
                keyType = KeyType6.TPMK;
            }
        } else {
            keyType = KeyType6.TLK;
        }

        return keyType;
    }
}
