/*
 * Immutable settings, an enabled flag and a label, copied from a mutable Builder at construction.
 */
package ixrarex.payment;

public class Settings4 {
    public final boolean enabled;
    public final String label;

    public Settings4(Builder builder, Object unused) {
        this.enabled = builder.enabled;
        this.label = builder.label;
    }

    public static class Builder {
        public boolean enabled;
        public String label;
    }
}
