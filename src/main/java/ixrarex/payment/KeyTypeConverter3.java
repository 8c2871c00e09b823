/*
 * Turns a TerminalKeyType into the matching KeyType by ordinal, for use through NullSafeConverter.
 */
package ixrarex.payment;

public class KeyTypeConverter3 extends NullSafeConverter {
    @Override
    public Object convert(Object value) {
        KeyType keyType = null;
        // Maps by the ordinal of TerminalKeyType, so reordering its constants changes the mapping.
        // Ordinal 0 is logged and yields null; ordinals above 7 throw.
        switch(((TerminalKeyType) value).ordinal()) {
            case 0:
                // An unknown type is logged and gives null instead of throwing, unlike ordinals
                // beyond 7.
                Log2.info("Unknown Terminal Key Type");
                keyType = null;
                break;
            case 1:
                keyType = KeyType.TLK;
                break;
            case 2:
                keyType = KeyType.TAK;
                break;
            case 3:
                keyType = KeyType.TPK;
                break;
            case 4:
                keyType = KeyType.TDK;
                break;
            case 5:
                keyType = KeyType.TPMK;
                break;
            case 6:
                keyType = KeyType.TAMK;
                break;
            case 7:
                keyType = KeyType.TDMK;
                break;
            default:
                throw new IllegalArgumentException("Wrong Terminal Key Type!");
        }

        return keyType;
    }
}
