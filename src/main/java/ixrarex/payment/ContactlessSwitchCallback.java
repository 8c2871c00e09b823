package ixrarex.payment;

/**
 * The callback a reader's contactless switch job (SignDevice.enableContactless) reports to: it
 * passes the job's start, finish and error on to the command's ResultCallback (ActionStarter).
 */
public class ContactlessSwitchCallback implements Marker17, ResultCallback {

    public final Object owner;
    public final ResultCallback callback;

    public ContactlessSwitchCallback(Object owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onStarted() {
        callback.onStarted();
    }

    @Override
    public void onFinished() {
        callback.onFinished();
    }

    @Override
    public void onResult(ErrorInfo errorCode) {
        callback.onResult(errorCode);
    }
}
