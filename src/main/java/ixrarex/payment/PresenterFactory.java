package ixrarex.payment;

public class PresenterFactory implements CommandListener {
    public final AbortInfo manager;

    /**
     * The abort goes on once the reader has answered the stop command, whether or not it stopped.
     */
    public PresenterFactory(final AbstractRoamHandler factory, final AbortInfo manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String response) { manager.run(); }

    @Override
    public void onError(String error) { manager.run(); }
}
