package ixrarex.payment;

/**
 * A reader job's callback (Marker17) that passes the job's start, finish and error on to a
 * ResultCallback: the callbacks TransformFunction converts. owner is the object that made it.
 */
public class ResultRelayCallback implements Marker17, ResultCallback {

    public final Object owner;
    public final ResultCallback callback;

    public ResultRelayCallback(Object owner, ResultCallback callback) {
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
