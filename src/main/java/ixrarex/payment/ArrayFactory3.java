/*
 * Hands out new Object arrays of the requested size through one shared IndexedProvider instance.
 */
package ixrarex.payment;

public final class ArrayFactory3 implements IndexedProvider {
    public static final ArrayFactory3 INSTANCE = new ArrayFactory3();

    @Override
    public Object applyIndex(int size) {
        int flag = TreeSplitTask.DEFAULT_FLAGS;
        return new Object[size];
    }
}
