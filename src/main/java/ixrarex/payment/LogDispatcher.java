package ixrarex.payment;

/**
 * Where the HTTP logging interceptors send their lines.
 */
public interface LogDispatcher {

    /**
     * Receives one log line (a request or response line, a header or a body) at a time.
     */
    interface Listener {
        void onLog(String message);
    }
}
