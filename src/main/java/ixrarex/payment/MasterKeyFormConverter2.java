/*
 * Maps a MasterKeyForm to a KeyMode by ordinal, pairing ordinals 2 and 5, 3 and 6, and 4 and 7;
 * ordinal 0 is logged and yields null.
 */
package ixrarex.payment;

public class MasterKeyFormConverter2 extends NullSafeConverter {

    @Override
    public Object convert(Object value) {
        KeyMode scheme;
        // Depends on the declaration order of MasterKeyForm, so reordering its constants changes
        // the mapping; an ordinal above 7 throws.
        switch (((MasterKeyForm) value).ordinal()) {
            case 0:
                Log2.info("Unknown Master Key Form");
                scheme = null;
                break;
            case 1:
                scheme = KeyMode.KLK;
                break;
            case 2:
            case 5:
                scheme = KeyMode.TPMK;
                break;
            case 3:
            case 6:
                scheme = KeyMode.TAMK;
                break;
            case 4:
            case 7:
                scheme = KeyMode.TDMK;
                break;
            default:
                throw new IllegalArgumentException("Illegal Master Key Form");
        }
        return scheme;
    }
}
