package ixrarex.payment;

/**
 * The start's subscription failed or was cancelled: the core's start is marked FAILED and the
 * step ends with an InitFailure.
 */
public final class ErrorForwarder implements Runnable {
    public final InterfaceManager presenter;
    public final ResultCallback2<InitStatus> emitter;

    public ErrorForwarder(InterfaceManager presenter, ResultCallback2<InitStatus> emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void run() {
        presenter.initHolder.status = SdkInitHolder.InitState.FAILED;
        emitter.onError(new InitFailure(InitStatus.INITIALIZATION_FAIL));
    }
}
