/*
 * Creates a new String array of the requested length. INSTANCE can be shared because the class
 * holds no state. A negative length throws NegativeArraySizeException.
 */
package ixrarex.payment;

public final class StringArrayFactory implements IndexedProvider {

    public static final StringArrayFactory INSTANCE = new StringArrayFactory();

    public StringArrayFactory() {
    }

    @Override
    public final Object applyIndex(int size) {
        return new String[size];
    }
}
