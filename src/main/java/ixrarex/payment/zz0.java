package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The DISPOSED marker and the set-once / dispose helpers for an lz0 held in an AtomicReference,
 * as DisposableHelper is for a Disposable.
 */
public enum zz0 implements lz0 {
    DISPOSED;

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public void g() {
    }

    /**
     * Sets the handle only while the field is empty. A second set disposes the new handle and is
     * reported, unless the field was disposed meanwhile.
     */
    public static boolean d(AtomicReference<lz0> field, lz0 d) {
        if (d == null) {
            throw new NullPointerException("d is null");
        }
        if (!field.compareAndSet(null, d)) {
            d.g();
            if (field.get() != DISPOSED) {
                DisposableHelper.reportDisposableSet();
            }
            return false;
        }
        return true;
    }

    /** Disposes the held handle and marks the field DISPOSED; false if it already was. */
    public static boolean a(AtomicReference<lz0> field) {
        lz0 current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.g();
                }
                return true;
            }
        }
        return false;
    }
}
