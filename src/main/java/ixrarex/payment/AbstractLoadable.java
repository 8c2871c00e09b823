/*
 * Base sink that asks its source to stop once it is completed, and is marked skipped when its
 * filter is disabled.
 */
package ixrarex.payment;

public abstract class AbstractLoadable<T> implements Sink<T> {
	public boolean completed;
	public boolean skipped;
	
	@Override
	public boolean isCancellationRequested() {
		// Cancellation is tied to completion, so a finished loadable stops further delivery.
		return completed;
	}
	
	public AbstractLoadable(FilterConfig settings) {
		skipped = !settings.enabled;
	}
}
