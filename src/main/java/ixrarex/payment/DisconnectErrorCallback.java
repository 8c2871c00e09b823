package ixrarex.payment;

/**
 * Waits for the reader to disconnect after a failed setup step, then reports the error to the
 * setup's listener. Whether the disconnect itself succeeded or not, the setup has failed.
 */
public class DisconnectErrorCallback implements LifecycleListener {

    public final CardreaderSetup setup;
    public final PaymentError error;

    public DisconnectErrorCallback(CardreaderSetup setup, PaymentError error) {
        this.setup = setup;
        this.error = error;
    }

    @Override
    public void onStart() {
        setup.listener.onError(error);
    }

    @Override
    public void onStop() {
        setup.listener.onError(error);
    }
}
