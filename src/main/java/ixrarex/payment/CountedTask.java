/*
 * Fork task that completes through a pending counter instead of by compute returning. Each
 * propagation call walks up the parent chain. It decrements the first nonzero count it meets, or
 * completes a root whose count is zero. Counts change only by compare-and-swap through the field
 * offset of pending.
 */
package ixrarex.payment;

import sun.misc.Unsafe;

/**
 * Task whose completion is driven by a counter in pending. At zero, completion passes on to the
 * parent.
 */
public abstract class CountedTask<T> extends ForkTask<T> {

    public static final Unsafe UNSAFE = CompleterUnsafeAccess.UNSAFE;

    public static final long PENDING_OFFSET;

    public final CountedTask<?> parent;
    // pending count; looked up by its name "pending" in the static initializer
    public volatile int pending;

    @Override
    public T getRawResult() {
        return null;
    }

    public void onCompletion(CountedTask<?> caller) {
    }

    @Override
    public final boolean exec() {
        compute();
        return false;
    }

    public CountedTask() {
        parent = null;
    }

    public CountedTask(CountedTask<?> parent) {
        this.parent = parent;
    }

    public CountedTask(CountedTask<?> parent, int initialPendingCount) {
        this.parent = parent;
        this.pending = initialPendingCount;
    }

    public abstract void compute();

    /**
     * Rereads and retries until the swap succeeds, so no concurrent update is lost; pending 2 with
     * delta -1 gives 1.
     */
    public final void addToPending(int delta) {
        Unsafe u;
        long po;
        do {
            u = UNSAFE;
            po = PENDING_OFFSET;
            int current = pending;
            if (u.compareAndSwapInt(this, po, current, current + delta)) {
                break;
            }
        } while (true);
    }

    /**
     * At a zero count it fires onCompletion(last) and climbs, where last is the task it came from
     * (this task at first). For example, with this at 0 and the parent at 1,
     * this.onCompletion(this) runs, the parent drops to 0 and waits for the next call.
     */
    public final void tryPropagateComplete() {
        CountedTask<?> head = this;
        CountedTask<?> last = head;
        do {
            int pending = head.pending;
            if (pending == 0) {
                head.onCompletion(last);
                CountedTask<?> next = head.parent;
                if (next == null) {
                    head.setCompletion(-268435456);
                    break;
                }
                last = head;
                head = next;
            } else if (UNSAFE.compareAndSwapInt(head, PENDING_OFFSET, pending, pending - 1)) {
                break;
            }
        } while (true);
    }

    /**
     * Same walk as tryPropagateComplete, without the onCompletion hooks.
     */
    public final void propagateDecrement() {
        CountedTask<?> head = this;

        while (true) {
            int pending = head.pending;
            if (pending == 0) {
                CountedTask<?> next = head.parent;
                if (next == null) {
                    head.setCompletion(-268435456);
                    break;
                }
                head = next;
            } else if (UNSAFE.compareAndSwapInt(head, PENDING_OFFSET, pending, pending - 1)) {
                break;
            }
        }
    }

    @Override
    public void setExceptionalCompletion(Throwable exception) {
        CountedTask<?> child = this;

        CountedTask<?> parent;
        do {
            parent = child.parent;
            if (parent == null || parent.status < 0 || parent.recordExceptionalCompletion(exception) != Integer.MIN_VALUE) {
                return;
            }
        } while ((child = parent) != null);

    }

    static {
        try {
            // Looked up by name, so renaming pending makes class initialization fail.
            PENDING_OFFSET = UNSAFE.objectFieldOffset(CountedTask.class.getDeclaredField("pending"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
