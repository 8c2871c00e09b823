/*
 * Holds Disposable items and disposes them together. Once disposed it stays so, and any item added
 * afterwards is disposed at once. A volatile flag is read first and read again inside a lock on
 * this, so concurrent add, remove and dispose calls agree on the state.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    public List<Disposable> disposables;
    public volatile boolean disposed;

    @Override
    public boolean delete(Disposable disposable) {
        if (!remove(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override
    public boolean add(Disposable disposable) {
        // The second check inside the lock catches a dispose that ran between the two reads.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List<Disposable> list = this.disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        this.disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal: the item is disposed now, and false says it was not kept.
        disposable.dispose();
        return false;
    }

    /**
     * Removes without disposing; delete adds the dispose, and only for an item that was found.
     */
    @Override
    public boolean remove(Disposable disposables) {
        Objects.requireNonNull(disposables, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            List<Disposable> list = this.disposables;
            if (list == null || !list.remove(disposables)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            List<Disposable> list;
            // The list is detached under the lock and the items are disposed outside it, so their
            // code never runs while this monitor is held.
            synchronized (this) {
                if (!this.disposed) {
                    this.disposed = true;
                    List<Disposable> list2 = this.disposables;
                    this.disposables = null;
                    list = list2;
                } else {
                    return;
                }
            }
            if (list != null) {
                List<Throwable> list3 = null;
                // Each item is disposed even if others throw. Example: of three items only the
                // second throws, so the rest are still disposed and that one error is rethrown
                // through ExceptionHelper.wrap; two or more errors become a CompositeException.
                for (Object disposable : list) {
                    try {
                        ((Disposable) disposable).dispose();
                    } catch (Throwable th) {
                        ErrorReporter.throwIfFatal(th);
                        if (list3 == null) {
                            list3 = new ArrayList<>();
                        }
                        list3.add(th);
                    }
                }
                if (list3 != null) {
                    if (list3.size() == 1) {
                        throw ExceptionHelper.wrap(list3.get(0));
                    }
                    throw new CompositeException(list3);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
