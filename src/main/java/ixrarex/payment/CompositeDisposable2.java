/*
 * A container of Disposables that can all be disposed at once, with mutations done inside
 * synchronized(this) after a fast check of the volatile disposed flag. Once disposed is true, the
 * set is dropped, add disposes its argument at once and returns false, and remove returns false.
 * Membership lives in an open-addressing OpenHashSet, created on the first add.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable2 implements Disposable, DisposableContainer {

    public OpenHashSet<Disposable> disposables;
    public volatile boolean disposed;

    @Override
    public boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposables is null");

        // This unlocked read of the volatile flag skips locking once disposed. The flag is checked
        // again under the lock because dispose may run in between.
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = disposables;

            boolean removed = false;
            if (set != null) {
                Object[] a = set.slots;
                int m = set.mask;
                // The lookup starts at the mixed hash masked to the table size (with mask 15, a
                // slot from 0 to 15). It then steps forward one slot at a time, wrapping around,
                // until it finds the entry or an empty slot.
                int pos = OpenHashSet.mix(disposable.hashCode()) & m;

                Object c = a[pos];

                if (c != null) {
                    if (c.equals(disposable)) {
                        removed = true;
                    } else {
                        // linear probing until an empty slot or the entry is found
                        for (;;) {
                            pos = (pos + 1) & m;
                            c = a[pos];
                            if (c == null) {
                                break;
                            }
                            if (c.equals(disposable)) {
                                removed = true;
                                break;
                            }
                        }
                    }
                }

                if (removed) {
                    set.removeSlot(pos, a, m);
                }
            }

            if (removed) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean add(Disposable disposable) {
        // If the container is already disposed, or dispose wins the race inside the lock,
        // execution falls through to dispose the argument, so a late addition is never kept
        // undisposed.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    // initialize if necessary
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // if we are already disposed, just immediately dispose
        disposable.dispose();
        return false;
    }

    @Override
    public void dispose() {

        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            // The flag and the set are swapped out under the lock, and the members are disposed
            // after the lock is released, so their dispose calls run without holding this monitor.
            disposed = true;
            set = this.disposables;
            this.disposables = null;
        }

        if (set != null) {
            Object[] array = set.slots;
            List<Throwable> errors = null;
            // The raw slot array is walked, and the instanceof test skips its empty slots.
            for (Object o : array) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        // Throwables that ErrorReporter.throwIfFatal treats as fatal leave at
                        // once. Other failures are collected, and the loop goes on with the
                        // remaining members.
                        ErrorReporter.throwIfFatal(ex);

                        if (errors == null) {
                            errors = new ArrayList<>();
                        }

                        errors.add(ex);
                    }
                }
            }
            // A single failure is rethrown through ExceptionHelper.wrap; two or more are combined
            // in a CompositeException.
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrap(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Disposes the argument only when this container actually held it. When the entry is
        // absent or the container is already disposed, it returns false and leaves the argument
        // undisposed.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
