/*
 * Enum of key-type names; each constant carries a string equal to its own name, and getValue
 * returns that string.
 */
package ixrarex.payment;

public enum KeyType7 implements Copyable, Defaultable {
    TLK("TLK"),
    TMPK("TMPK"),
    TMAK("TMAK"),
    TMDK("TMDK"),
    TPK("TPK"),
    TAK("TAK"),
    TDK("TDK");

    public final String value;

    KeyType7(String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object copy() {
        return null;
    }
}
