package ixrarex.payment;

/**
 * A key to write into the card reader: its type, check value (KCV), the key itself in its
 * encrypted transport form, and its algorithm.
 */
public class CardKey {

    public final KeyType type;
    public final String checkValue;
    public final String value;
    public final KeyAlgorithm algorithm;

    public CardKey(KeyType type, String checkValue, String value, KeyAlgorithm algorithm) {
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
