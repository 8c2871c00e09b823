/*
 * Pool whose acquire and release each run the base implementation while holding the instance's
 * lock, so calls from several threads never overlap.
 */
package ixrarex.payment;

public class SyncPool<T> extends BasePool<T> {
	public final Object lock = new Object();

	public SyncPool(int maxPoolSize) {
		super(maxPoolSize);
	}

	@Override
	public T acquire() {
		synchronized (lock) {
			return super.acquire();
		}
	}

	@Override
	public boolean release(T instance) {
		synchronized (lock) {
			return super.release(instance);
		}
	}
}
