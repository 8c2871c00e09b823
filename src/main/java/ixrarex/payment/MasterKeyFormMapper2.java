/*
 * Maps a KeyMode to its KeyType5 by ordinal; several modes share one key type.
 */
package ixrarex.payment;

public class MasterKeyFormMapper2 extends NullSafeConverter {
    @Override
    public Object convert(Object masterKeyForm) {
        KeyType5 keyTypeCode;
        // Ordinal 0 gives TLK, 1 and 6 give TPMK, 2 and 4 give TAMK, and 3 and 5 give TDMK; any
        // other ordinal throws IllegalArgumentException.
        switch (((KeyMode)masterKeyForm).ordinal()) {
            case 0:
                keyTypeCode = KeyType5.TLK;
                break;
            case 1:
            case 6:
                keyTypeCode = KeyType5.TPMK;
                break;
            case 2:
            case 4:
                keyTypeCode = KeyType5.TAMK;
                break;
            case 3:
            case 5:
                keyTypeCode = KeyType5.TDMK;
                break;
            default:
                throw new IllegalArgumentException("Wrong masterKeyForm");
        }
        return keyTypeCode;
    }
}
