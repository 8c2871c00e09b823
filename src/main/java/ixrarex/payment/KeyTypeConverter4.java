package ixrarex.payment;

public class KeyTypeConverter4 extends NullSafeConverter {
    @Override
    public Object convert(Object input) {
        KeyType4 value = (KeyType4) input;
        // Maps each KeyType4 to the KeyLevel of the same name. A constant with no case here throws
        // instead of converting.
        switch (value) {
            case TLK:
                return KeyLevel.TLK;
            case TAK:
                return KeyLevel.TAK;
            case TPK:
                return KeyLevel.TPK;
            case TDK:
                return KeyLevel.TDK;
            case TPMK:
                return KeyLevel.TPMK;
            case TAMK:
                return KeyLevel.TAMK;
            case TDMK:
                return KeyLevel.TDMK;
            default:
                throw new IllegalArgumentException("Wrong keyType");
        }
    }
}
