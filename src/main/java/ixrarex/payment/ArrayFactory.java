/*
 * Stateless shared factory that, given a size, returns a new ValueHolder5 array of that length
 * with every slot null.
 */
package ixrarex.payment;

public final class ArrayFactory implements IndexedProvider {

    public static final ArrayFactory INSTANCE = new ArrayFactory();

    @Override
    public final Object applyIndex(int size) {
        return new ValueHolder5[size];
    }
}
