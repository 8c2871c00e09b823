/*
 * Scope constants whose getValue returns the matching string. copy returns UNKNOWN for every
 * constant, not the constant itself.
 */
package ixrarex.payment;

public enum QueryScope implements Copyable, Defaultable {
    UNKNOWN("UNKNOWN"),
    CURRENT("CURRENT"),
    ALL("ALL");
    
    public final String value;

    QueryScope(String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object copy() {
        return UNKNOWN;
    }
}
