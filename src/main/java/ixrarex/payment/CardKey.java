package ixrarex.payment;

/**
 * A key to write into the card reader: its kind (the readers pick the write by its order: the load
 * key, the three master keys, then the three working keys), check value (KCV), the key itself in
 * its encrypted transport form, and its master key form (DataConverter's algorithm).
 */
public class CardKey {

    public final KeyKind type;
    public final String checkValue;
    public final String value;
    public final KeyType6 algorithm;

    public CardKey(KeyKind type, String checkValue, String value, KeyType6 algorithm) {
        this.type = type;
        this.checkValue = checkValue;
        this.value = value;
        this.algorithm = algorithm;
    }

    /**
     * Type, check value and algorithm only: the key itself stays out of logs.
     */
    @Override
    public String toString() {
        return "CardKey{type=" + type + ", checkValue='" + checkValue + "', algorithm=" + algorithm + '}';
    }
}
