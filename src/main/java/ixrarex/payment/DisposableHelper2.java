package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The DISPOSED marker and the set-once / dispose helpers for a Disposable3 held in an
 * AtomicReference, as DisposableHelper is for a Disposable.
 */
public enum DisposableHelper2 implements Disposable3 {
    DISPOSED;

    @Override
    public boolean isDisposed() {
        return true;
    }

    @Override
    public void dispose() {
    }

    /**
     * Sets the handle only while the field is empty. A second set disposes the new handle and is
     * reported, unless the field was disposed meanwhile.
     */
    public static boolean setOnce(AtomicReference<Disposable3> field, Disposable3 d) {
        if (d == null) {
            throw new NullPointerException("d is null");
        }
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                DisposableHelper.reportDisposableSet();
            }
            return false;
        }
        return true;
    }

    /** Disposes the held handle and marks the field DISPOSED; false if it already was. */
    public static boolean dispose(AtomicReference<Disposable3> field) {
        Disposable3 current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }
}
