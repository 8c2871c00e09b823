package ixrarex.payment;

public class KeyTypeConverter extends Converter6 {
    @Override
    public Object toProtocolKeyType(Object value) {
        KeyLevel keyLevel;
        // Maps by ordinal: KeyKind ordinals 0 to 6 give TLK, TAMK, TPMK, TDMK, TAK, TPK and TDK,
        // so ordinal 4 gives KeyLevel.TAK. A higher ordinal throws IllegalArgumentException, a
        // null value throws NullPointerException, and reordering KeyKind changes the result.
        switch (((KeyKind) value).ordinal()) {
            case 0:
                keyLevel = KeyLevel.TLK;
                break;
            case 1:
                keyLevel = KeyLevel.TAMK;
                break;
            case 2:
                keyLevel = KeyLevel.TPMK;
                break;
            case 3:
                keyLevel = KeyLevel.TDMK;
                break;
            case 4:
                keyLevel = KeyLevel.TAK;
                break;
            case 5:
                keyLevel = KeyLevel.TPK;
                break;
            case 6:
                keyLevel = KeyLevel.TDK;
                break;
            default:
                throw new IllegalArgumentException("Unsupported key type");
        }

        return keyLevel;
    }

    @Override
    public Object toKeyKind(Object value) {
        KeyKind keyKind;
        // Maps by KeyLevel ordinal: 0 gives TAK and 6 gives TLK. The same rules for range, null
        // and enum order apply.
        switch (((KeyLevel) value).ordinal()) {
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
