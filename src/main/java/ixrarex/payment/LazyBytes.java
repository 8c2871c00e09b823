package ixrarex.payment;

import java.lang.ref.WeakReference;

/**
 * Caches the bytes built by a subclass's createBytes through a weak reference, so the garbage
 * collector may drop them and the next getBytes call rebuilds them.
 */
public abstract class LazyBytes extends BytesBase {
    /**
     * A shared empty reference whose get returns null, so the first getBytes call builds the
     * bytes.
     */
    public static final WeakReference<byte[]> EMPTY_CACHE = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes = LazyBytes.EMPTY_CACHE;

    public LazyBytes(byte[] content) {
        super(content);
    }

    /** Возвращает кэшированные байты, при необходимости создавая их заново. */
    @Override
    public final byte[] getBytes() {
        synchronized (this) {
            // Reading into a local keeps a strong hold, so the array cannot be collected between
            // the null check and the return.
            byte[] content = this.cachedBytes.get();
            if (content == null) {
                content = this.createBytes();
                this.cachedBytes = new WeakReference<>(content);
            }
            return content;
        }
    }

    public abstract byte[] createBytes();
}
