/*
 * Base source that never splits, reports a fixed characteristics value, and gives its size
 * estimate as the bitwise complement of the size field; for example, size 3 estimates -4.
 */
package ixrarex.payment;

public abstract class AbstractSizedSource<T, S extends SourceSpliterator<T>> implements SourceSpliterator<T> {
    public int size;

    public AbstractSizedSource(FallbackRunnable fallbackRunnable) {}

    @Override 
    public long estimateSize() {
        return (-size) - 1;
    }

    @Override
    public int characteristics() {
        return 0x4450;
    }

    @Override
    public S trySplit(){
        return null;
    }
}
