/*
 * Listener for loading the base firmware. A cancel runs onFinish directly. A result is posted
 * through the session, and the consumer receives it only when that posted action is performed. An
 * error callback throws IllegalStateException, because this flow does not expect one.
 */
package ixrarex.payment;

public class FirmwareLoadCallback implements OperationListener {

    public final DisconnectHelper session;
    public final Runnable onFinish;
    public final Consumer2<CardData5> resultConsumer;

    public FirmwareLoadCallback(DisconnectHelper session, Runnable onFinish, Consumer2<CardData5> resultConsumer) {
        this.session = session;
        this.onFinish = onFinish;
        this.resultConsumer = resultConsumer;
    }

    @Override
    public void cancel() {
        onFinish.run();
    }

    @Override
    public void onResult(final CardData5 result) {
        session.post(new AbstractAction() {
            @Override
            public void perform() {
                resultConsumer.accept(result);
            }
        }, null);
    }

    @Override
    public void onError(CardData5 result) {
        throw new IllegalStateException("onSuccessException method is unexpected for the loading base firmware");
    }
}
