/*
 * Single-slot fused queue that holds one value for a downstream observer. Its state number is read
 * by get and written by lazySet.
 */
package ixrarex.payment;

public class SingleItemQueue2<T> extends AtomicQueueBase<T> {

	public final PaymentObserver<? super T> downstream;
	public T item;

	public SingleItemQueue2(final PaymentObserver<? super T> downstream) {
		this.downstream = downstream;
	}

	// States: 8 = fused and empty, 16 = fused with a value, 32 = value consumed or cleared.
	@Override
	public final int requestFusion(int mode) {
		// Only mode bit 2 is accepted. The queue then moves to state 8 and returns 2; any other
		// mode gets 0.
		if ((mode & 2) != 0) {
			lazySet(8);
			return 2;
		}
		return 0;
	}

	@Override
	public final T poll() throws Exception {
		// Hands the value out once: in state 16 it returns the item and moves to 32, and in any
		// other state it returns null.
		if (get() == 16) {
			final T v = item;
			item = null;
			lazySet(32);
			return v;
		} else {
			return null;
		}
	}

	@Override
	public final void clear() {
		lazySet(32);
		item = null;
	}

	@Override
	public final boolean isEmpty() {
		return get() != 16;
	}

	@Override
	public final boolean isComplete() {
		// Completion is state 4.
		return get() == 4;
	}

}
