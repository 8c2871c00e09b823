/*
 * Lists three login kinds, each carrying its name as a string that getValue returns.
 */
package ixrarex.payment;

public enum LoginType implements Copyable, Defaultable {
    PHONE("PHONE"),
    EMAIL("EMAIL"),
    READER("READER");

    public final String value;

    @Override
    public Object getValue() {
        return this.value;
    }

    private LoginType(String value) {
        this.value = value;
    }

    @Override
    public Object copy() {
        return null;
    }
}
