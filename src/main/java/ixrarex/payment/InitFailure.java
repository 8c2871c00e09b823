package ixrarex.payment;

/**
 * A start step that failed with this status: whoever subscribes gets it as the error.
 */
public class InitFailure extends Exception implements ValueEmitter<InitStatus> {
    public final InitStatus status;

    public InitFailure(InitStatus status) {
        super("SDK start failed: " + status);
        this.status = status;
    }

    @Override
    public void subscribe(ResultCallback2<InitStatus> callback) {
        callback.onError(this);
    }
}
