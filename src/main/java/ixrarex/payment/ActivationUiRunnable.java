package ixrarex.payment;

/**
 * Clears the typed password from an activation screen once it has been handed over (on the UI
 * thread).
 */
public final class ActivationUiRunnable implements Runnable {

    public final ActivationBaseFragment<?> fragment;

    public ActivationUiRunnable(ActivationBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.passwordField.setText("");
    }
}
