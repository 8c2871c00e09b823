package ixrarex.payment;

/**
 * The head step's callback of the card payment run (CardReaderPresenter, PAYMENT): the keys run's
 * (KeysCompletionHandler): once the run has started, the reader to connect is looked up, its offer
 * going to the run's listener; a failed start ends the run with its outcome.
 */
public class PaymentCompletionHandler extends KeysCompletionHandler {

    public PaymentCompletionHandler(ItemListView listener, TransactionController channel, SessionStore state,
                                    InterfaceManager dispatcher) {
        super(listener, channel, state, dispatcher);
    }
}
