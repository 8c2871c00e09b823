/*
 * Enum with the single constant STYLE_1; getValue returns its string value and copy returns null.
 */
package ixrarex.payment;

public enum DisplayStyle implements Copyable, Defaultable {
    STYLE_1("STYLE_1");

    @Override
    public Object getValue() {
        return value;
    }

    public final String value;

    DisplayStyle(String value) {
        this.value = value;
    }

    @Override
    public Object copy() {
        return null;
    }
}
