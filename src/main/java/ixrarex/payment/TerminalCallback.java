package ixrarex.payment;

/**
 * What the terminal tells the authorization controller while a flow runs: a card reader request
 * of the current step, and an event for the step before it.
 */
public interface TerminalCallback {

    void onCardReaderRequest(CardReaderRequest request);

    void onEvent(String event);
}
