/*
 * Creates a RecordItem array of the requested length, returned as Object with every slot null.
 */
package ixrarex.payment;

public final class ArrayFactory4 implements IndexedProvider {
    public static final ArrayFactory4 INSTANCE = new ArrayFactory4();

    @Override
    public final Object applyIndex(int size) {
        return new RecordItem[size];
    }
}
