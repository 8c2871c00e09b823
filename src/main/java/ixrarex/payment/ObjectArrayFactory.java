/*
 * A shared provider that makes a new Object array of the given length; a negative length throws
 * NegativeArraySizeException.
 */
package ixrarex.payment;

public final class ObjectArrayFactory implements IndexedProvider {

    public static final ObjectArrayFactory INSTANCE = new ObjectArrayFactory();

    @Override
    public final Object applyIndex(int i){
        return new Object[i];
    }
}
