/*
 * Forwards each Notifier notification to the stored ReaderCallbacks as a call to its
 * unsupportedMethod.
 */
package ixrarex.payment;

public class CallbackForwarder implements Notifier {

    public final ReaderCallbacks callback;

    public CallbackForwarder(NullSafeConverter source, ReaderCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public void notifyCallback() {
        callback.unsupportedMethod();
    }
}
