package ixrarex.payment;

public class KeyTypeConverter5 extends Converter6 {
    @Override
    public Object map(Object keyType) {
        // Maps by KeyType ordinal, so reordering KeyType constants changes the result. Ordinals
        // above 6 throw IllegalArgumentException, and null input throws NullPointerException.
        switch (((KeyType) keyType).ordinal()) {
            case 0:
                return LocalKeyType.TAK;
            case 1:
                return LocalKeyType.TDK;
            case 2:
                return LocalKeyType.TPK;
            case 3:
                return LocalKeyType.TMAK;
            case 4:
                return LocalKeyType.TMDK;
            case 5:
                return LocalKeyType.TMPK;
            case 6:
                return LocalKeyType.TLK;
            default:
                throw new IllegalArgumentException("Wrong key type!");
        }
    }

    @Override
    public Object fromData(Object domainKeyType) {
        // Maps by LocalKeyType ordinal, with the same reordering, range and null rules.
        switch (((LocalKeyType) domainKeyType).ordinal()) {
            case 0:
                return KeyType.TLK;
            case 1:
                return KeyType.TAK;
            case 2:
                return KeyType.TPK;
            case 3:
                return KeyType.TDK;
            case 4:
                return KeyType.TPMK;
            case 5:
                return KeyType.TDMK;
            case 6:
                return KeyType.TAMK;
            default:
                throw new IllegalArgumentException("Wrong key type!");
        }
    }
}
