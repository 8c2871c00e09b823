package ixrarex.payment;

public class KeyTypeConverter4 extends NullSafeConverter {
    @Override
    public Object convert(Object input) {
        KeyType4 value = (KeyType4) input;
        // Maps each KeyType4 to the KeyType of the same name. A constant with no case here throws
        // instead of converting.
        switch (value) {
            case TLK:
                return KeyType.TLK;
            case TAK:
                return KeyType.TAK;
            case TPK:
                return KeyType.TPK;
            case TDK:
                return KeyType.TDK;
            case TPMK:
                return KeyType.TPMK;
            case TAMK:
                return KeyType.TAMK;
            case TDMK:
                return KeyType.TDMK;
            default:
                throw new IllegalArgumentException("Wrong keyType");
        }
    }
}
