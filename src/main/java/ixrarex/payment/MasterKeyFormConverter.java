/*
 * Maps a KeyType2 to a KeyType5 by ordinal position, so KeyType2's constant order decides the
 * result; any ordinal above 3 throws IllegalArgumentException.
 */
package ixrarex.payment;

public class MasterKeyFormConverter extends NullSafeConverter {

    @Override
    public Object convert(Object from) {
        switch (((KeyType2) from).ordinal()) {
            case 0:
                return KeyType5.TLK;
            case 1:
                return KeyType5.TPMK;
            case 2:
                return KeyType5.TAMK;
            case 3:
                return KeyType5.TDMK;
            default:
                throw new IllegalArgumentException("Wrong masterKeyForm");
        }
    }
}
