/*
 * Maps a MasterKeyForm to a KeyType2 by its ordinal. Ordinal 0 logs an error and yields null, 1
 * gives TLK, 2 and 5 give TPMK, 3 and 6 give TAMK, and 4 and 7 give TDMK. Any other ordinal throws
 * IllegalArgumentException, and inserting or reordering enum constants changes the result.
 */
package ixrarex.payment;

public class MasterKeyFormMapper extends NullSafeConverter {
    @Override
    public Object convert(Object provider) {
        KeyType2 keyType2;
        // Cases follow the declaration order of the master key forms
        switch (((MasterKeyForm) provider).ordinal()) {
            case 0:
                Log2.error("Unknown Master Key Form");
                keyType2 = null;
                break;
            case 1:
                keyType2 = KeyType2.TLK;
                break;
            case 2:
            case 5:
                keyType2 = KeyType2.TPMK;
                break;
            case 3:
            case 6:
                keyType2 = KeyType2.TAMK;
                break;
            case 4:
            case 7:
                keyType2 = KeyType2.TDMK;
                break;
            default: throw new IllegalArgumentException("Illegal Master Key Form");
        }
        return keyType2;
    }
}
