/*
 * Runnable that logs that the error logs were sent and then hands the stored message to the
 * listener's finishWithResult, in that order.
 */
package ixrarex.payment;

public final class LogSendTask2 implements Runnable
{
    public final ExternalAppResultSender listener;
    public final String message;

    @Override
    public final void run()
    {
        AppLogger.log("Error logs were successfully sent");
        listener.finishWithResult(message);
    }

    public LogSendTask2(ExternalAppResultSender listener, String message)
    {
        this.listener = listener;
        this.message = message;
    }
}
