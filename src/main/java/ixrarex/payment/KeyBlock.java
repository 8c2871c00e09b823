/*
 * Pairs a key length with a key array, built only through Builder because the constructor is
 * private; the array is shared with the builder, not copied.
 */
package ixrarex.payment;

public class KeyBlock {

    public final int keyLength;
    public final EventConfig[] keys;

    private KeyBlock(Builder builder) {
        keyLength = builder.keyLength;
        keys = builder.keys;
    }

    public static class Builder {
        public int keyLength;
        public EventConfig[] keys;

        public KeyBlock build() {
            return new KeyBlock(this);
        }
    }
}
