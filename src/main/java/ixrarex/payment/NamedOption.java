/*
 * Base for named options whose value each subclass computes; toString yields the name.
 */
package ixrarex.payment;

public abstract class NamedOption {
    public final String name;
    public final boolean enabled;
    public OptionGroup parent;
    public long startTime;

    public NamedOption(String name, boolean enabled) {
        ParamChecks.checkNotNull(name, "name");
        this.name = name;
        this.enabled = enabled;
        this.startTime = -1;
    }

    public abstract long computeValue();

    @Override
    public String toString() {
        return this.name;
    }

    // Bit 2 of defaults makes enabled default to true
    public NamedOption(String name, boolean enabled, int defaults) {
        // Example: defaults 3 has bit 2 set, so enabled becomes true; defaults 1 keeps the passed
        // value.
        this(name, (defaults & 2) != 0 ? true : enabled);
    }
}
