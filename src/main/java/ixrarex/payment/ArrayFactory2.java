/*
 * Creates empty ValueHolder5 arrays whose length is the given index, through one shared instance.
 */
package ixrarex.payment;

public final class ArrayFactory2 implements IndexedProvider {
    public static final ArrayFactory2 instance = new ArrayFactory2();

    @Override
    public final Object applyIndex(int index) {
        return new ValueHolder5[index];
    }
}
