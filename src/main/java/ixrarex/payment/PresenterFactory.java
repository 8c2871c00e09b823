package ixrarex.payment;

/**
 * Hears the end of a stop command sent to an active ROAM reader: either way the abort that asked
 * for the stop goes on.
 */
public class PresenterFactory implements CommandListener {
    public final AbstractRoamHandler reader;
    public final AbortInfo callback;

    public PresenterFactory(final AbstractRoamHandler factory, final AbortInfo manager) {
        this.reader = factory;
        this.callback = manager;
    }

    @Override
    public void onSuccess(String response) {
        callback.run();
    }

    @Override
    public void onError(String error) {
        Log2.error("reader stop failed: " + error);
        callback.run();
    }
}
