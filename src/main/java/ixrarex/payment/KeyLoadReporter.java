package ixrarex.payment;

/**
 * Reports the outcome of loading the terminal keys to the screen that asked for it.
 */
public class KeyLoadReporter {

    public interface Listener {
        void onKeyLoadFailed(String description, ResponseCode code);

        /** The same failure as onKeyLoadFailed, under the name KeyLoadCallback calls. */
        default void onError(String description, ResponseCode code) {
            onKeyLoadFailed(description, code);
        }
    }

    public final Listener listener;

    public KeyLoadReporter(Listener listener) {
        this.listener = listener;
    }
}
