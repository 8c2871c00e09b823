/*
 * Runnable that applies the stored receipt entry to its session host without the flag set, clears
 * the host's pending entry, then prepares, validates and schedules a screen send on the host's
 * session, in that order.
 */
package ixrarex.payment;

public final class DeferredInitTask implements Runnable {

	public final ReceiptEntry			  request;

	public final SessionHost owner;

	public DeferredInitTask(SessionHost owner, ReceiptEntry request) {
		this.owner	 = owner;
		this.request = request;
	}

	@Override
	public final void run() {

		SessionHost.applyEntry(owner, request, false);
		owner.pendingEntry = null;

		SessionController session = owner.getSession();
		session.prepare();
		session.validate();
		session.schedule(new ScreenSendTask(session, null));

	}

}
