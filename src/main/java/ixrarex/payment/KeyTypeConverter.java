package ixrarex.payment;

public class KeyTypeConverter extends Converter6 {
    @Override
    public Object fromData(Object value) {
        KeyType keyLevel;
        // Maps by ordinal: KeyKind ordinals 0 to 6 give TLK, TAMK, TPMK, TDMK, TAK, TPK and TDK,
        // so ordinal 4 gives KeyType.TAK. A higher ordinal throws IllegalArgumentException, a
        // null value throws NullPointerException, and reordering KeyKind changes the result.
        switch (((KeyKind) value).ordinal()) {
            case 0:
                keyLevel = KeyType.TLK;
                break;
            case 1:
                keyLevel = KeyType.TAMK;
                break;
            case 2:
                keyLevel = KeyType.TPMK;
                break;
            case 3:
                keyLevel = KeyType.TDMK;
                break;
            case 4:
                keyLevel = KeyType.TAK;
                break;
            case 5:
                keyLevel = KeyType.TPK;
                break;
            case 6:
                keyLevel = KeyType.TDK;
                break;
            default:
                throw new IllegalArgumentException("Unsupported key type");
        }

        return keyLevel;
    }

    @Override
    public Object map(Object value) {
        KeyKind keyKind;
        // Maps by KeyType ordinal: 0 gives TAK and 6 gives TLK. The same rules for range, null
        // and enum order apply.
        switch (((KeyType) value).ordinal()) {
            case 0:
                keyKind = KeyKind.TAK;
                break;
            case 1:
                keyKind = KeyKind.TDK;
                break;
            case 2:
                keyKind = KeyKind.TPK;
                break;
            case 3:
                keyKind = KeyKind.TMAK;
                break;
            case 4:
                keyKind = KeyKind.TMDK;
                break;
            case 5:
                keyKind = KeyKind.TMPK;
                break;
            case 6:
                keyKind = KeyKind.TLK;
                break;
            default:
                throw new IllegalArgumentException("Unsupported key type");
        }

        return keyKind;
    }
}
