/*
 * Holds final references to a key's value, check value, type and scheme; getKeyType converts the
 * stored type with KeyTypeConverter2 rather than returning scheme.
 */
package ixrarex.payment;

public class KeyInfo {
    public final String value;
    public final String kcv;
    public final KeyType3 type;
    public final KeyType scheme;

    public KeyInfo(KeyType3 type, String value, String kcv, KeyType scheme) {
        this.value = value;
        this.kcv = kcv;
        this.type = type;
        this.scheme = scheme;
    }

    /** The key's type as the terminal knows it (KeyTypeConverter2, as TransactionConverter2 reads it). */
    public KeyType getKeyType() {
        return (KeyType) new KeyTypeConverter2().apply(type);
    }

    @Override
    public String toString() {
        // A null type prints as "null", and a null value or kcv also prints as "null" through %s.
        return String.format("Type: %s, Value: %s, Kcv: %s", new Object[]{this.type == null ? "null" : this.type.toString(), this.value, this.kcv});
    }
}
