/*
 * Disposable kept in an atomic reference. Disposal and the disposed check both delegate to
 * DisposableHelper on the stored value.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRef extends AtomicReference<Disposable> implements Disposable {
    public DisposableRef() {}

    public DisposableRef(Disposable value) {
        // lazySet stores the initial value with ordered rather than volatile write semantics.
        lazySet(value);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
