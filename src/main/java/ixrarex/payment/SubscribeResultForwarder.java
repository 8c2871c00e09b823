package ixrarex.payment;

/**
 * The start's subscription went through: the core's start is marked OK and the step gives
 * SUCCESS.
 */
public final class SubscribeResultForwarder implements Runnable {
    public final InterfaceManager presenter;
    public final ResultCallback2<InitStatus> emitter;

    public SubscribeResultForwarder(InterfaceManager presenter, ResultCallback2<InitStatus> emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void run() {
        presenter.initHolder.status = SdkInitHolder.InitState.OK;
        emitter.onSuccess(InitStatus.SUCCESS);
    }
}
