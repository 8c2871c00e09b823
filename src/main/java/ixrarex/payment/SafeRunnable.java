/*
 * Wraps a Runnable so that any Throwable it throws, Errors included, is logged and swallowed
 * instead of reaching the calling thread.
 */
package ixrarex.payment;

public final class SafeRunnable implements Runnable {
	public final Runnable task;
	
	public SafeRunnable(Runnable runnable) {
		this.task = runnable;
	}
	
	public final void run() {
		Throwable error;
		try {
			this.task.run();
		} catch (Throwable caught) {
			error = caught;
			Log2.logError(error);
		}
	}
}
