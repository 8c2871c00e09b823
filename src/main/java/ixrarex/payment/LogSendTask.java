/*
 * Runnable fired when sending error logs times out: it logs the timeout, then finishes the
 * external sender with an error that carries the stored log data.
 */
package ixrarex.payment;

public final class LogSendTask implements Runnable {
	public final ExternalAppResultSender logSender;

	public final String logData;

	public LogSendTask(final ExternalAppResultSender logSender, final String logData) {
		this.logSender = logSender;
		this.logData = logData;
	}

	@Override
	public final void run() {
		Log2.info("Error logs sending timeout");
		this.logSender.finishWithError(this.logData);
	}
}
