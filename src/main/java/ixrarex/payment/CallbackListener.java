package ixrarex.payment;

/**
 * The listener a request callback (CallbackBase) holds and passes the outcome on to; NoOpHandler
 * is the one that hears nothing. (EventHandler is the reader's limit answer handler, another
 * meaning of the name NoOpHandler's first form used.)
 */
public interface CallbackListener {
}
