package ixrarex.payment;

/**
 * Runs the presenter's execute on every event, ignoring the event itself.
 */
public final class PresenterListener implements Listener4 {
    public final CardReaderController presenter;

    @Override
    public final void onEvent(Event2 request) {
        this.presenter.execute();
    }

    public PresenterListener(CardReaderController cardReaderController) {
        this.presenter = cardReaderController;
    }
}
