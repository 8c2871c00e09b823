/*
 * Disposable that keeps a Runnable in an atomic reference. A null reference means disposed, and
 * dispose runs the stored action at most once.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // The plain get check skips the work when already disposed. getAndSet(null) ensures
            // that, among racing dispose calls, only the one that takes the non-null value runs
            // it.
            Object andSet = getAndSet(null);
            if (andSet != null) {
                ((Runnable) andSet).run();
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RunnableDisposable(disposed=");
        sb.append(isDisposed());
        sb.append(", ");
        sb.append((Object) get());
        sb.append(")");
        return sb.toString();
    }

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }
}
