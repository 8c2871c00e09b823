package ixrarex.payment;

public class KeyTypeConverter2 extends NullSafeConverter {

    @Override
    public Object convert(Object value) {
        KeyType3 keyType = (KeyType3) value;
        final KeyType impl;
        // Maps by the declaration order of KeyType3, so reordering its constants changes the
        // result. Ordinals above 6 throw.
        switch (keyType.ordinal()) {
            case 0:
                impl = KeyType.TPK;
                break;
            case 1:
                impl = KeyType.TAK;
                break;
            case 2:
                impl = KeyType.TDK;
                break;
            case 3:
                impl = KeyType.TAMK;
                break;
            case 4:
                impl = KeyType.TDMK;
                break;
            case 5:
                impl = KeyType.TPMK;
                break;
            case 6:
                impl = KeyType.TLK;
                break;
            default:
                throw new IllegalArgumentException("Wrong keyType!");
        }
        return impl;
    }

    /**
     * The terminal's key type for a key's type as given: a KeyType (what a TerminalKey holds,
     * TransactionConverter2 having converted the server's type already) is the terminal's own and
     * passes as is; a source key type goes through convert.
     */
    public Object convertInput(Object value) {
        if (value instanceof KeyType) {
            return value;
        }
        return apply(value);
    }
}
