/*
 * Enumerates four font styles whose value is their label string; copy returns NORMAL whichever
 * constant it is called on.
 */
package ixrarex.payment;

public enum FontStyle implements Copyable, Defaultable {
    NORMAL("NORMAL"), BOLD("BOLD"), ITALIC("ITALIC"), ITALIC_BOLD("ITALIC_BOLD");

    public final String label;

    @Override
    public Object getValue() {
        return label;
    }

    FontStyle(String label) {
        this.label = label;
    }

    @Override
    public Object copy() {
        return NORMAL;
    }
}
