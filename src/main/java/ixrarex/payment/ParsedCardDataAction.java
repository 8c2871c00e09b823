package ixrarex.payment;

/**
 * Once the parsed card data has been shown, the card flow goes on to the server exchange.
 */
public final class ParsedCardDataAction implements Listener4 {

    public final CardTransactionFlowController2 owner;

    public ParsedCardDataAction(CardTransactionFlowController2 owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event2 event) {
        owner.onReconnectNeeded();
    }
}
