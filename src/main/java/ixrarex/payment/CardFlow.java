package ixrarex.payment;

/**
 * The run of a card operation read by the card reader; its callback also takes the reader's card events.
 */
public class CardFlow extends TransactionFlow {

    public CardFlow(CardTransactionCallback callback, ModuleRegistry modules, DelayedCallback callbackExecutor, TransactionResponse2 response) {
        super((PrinterContract) callback, callbackExecutor, modules, response);
    }
}
