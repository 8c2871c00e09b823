package ixrarex.payment;

/**
 * Receives the reader's answer about the card's limits during a card session.
 */
public interface LimitRequest extends Marker12 {

    void onEvent(LimitResponse event);
}
