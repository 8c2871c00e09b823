package ixrarex.payment;

public class KeyTypeConverter5 extends Converter6 {
    @Override
    public Object toDomainKeyType(Object keyType) {
        // Maps by KeyType ordinal, so reordering KeyType constants changes the result. Ordinals
        // above 6 throw IllegalArgumentException, and null input throws NullPointerException.
        switch (((KeyType) keyType).ordinal()) {
            case 0:
                return DomainKeyType.TAK;
            case 1:
                return DomainKeyType.TDK;
            case 2:
                return DomainKeyType.TPK;
            case 3:
                return DomainKeyType.TMAK;
            case 4:
                return DomainKeyType.TMDK;
            case 5:
                return DomainKeyType.TMPK;
            case 6:
                return DomainKeyType.TLK;
            default:
                throw new IllegalArgumentException("Wrong key type!");
        }
    }

    @Override
    public Object toEnumKeyType(Object domainKeyType) {
        // Maps by DomainKeyType ordinal, with the same reordering, range and null rules.
        switch (((DomainKeyType) domainKeyType).ordinal()) {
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
