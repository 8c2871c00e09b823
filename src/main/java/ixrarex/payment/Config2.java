/*
 * Immutable holder of four strings, filled by setting the public fields of Builder and calling
 * build, which copies the current values; unset fields stay null.
 */
package ixrarex.payment;

public class Config2 {
    public final String label;
    public final String hint;
    public final String tag;
    public final String extra;

    private Config2(Builder builder) {
        this.label = builder.label;
        this.hint = builder.hint;
        this.tag = builder.tag;
        this.extra = builder.extra;
    }

    public static class Builder {
        public String label;
        public String hint;
        public String tag;
        public String extra;

        public Builder() {
        }

        public Config2 build() {
            return new Config2(this);
        }
    }
}
