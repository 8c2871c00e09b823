package ixrarex.payment;

/**
 * Carries a printer's answer back to the listener that asked for the print. A handler built
 * around a null listener drops the answer.
 */
public class PrintResultHandler {
    public final ProcessingListener listener;

    public PrintResultHandler(ProcessingListener listener) {
        this.listener = listener;
    }

    public void onResult(PrintResponse response) {
        if (listener != null) {
            listener.onResult(response);
        }
    }
}
