/*
 * Base for confirmation flows holding a response config and a transaction; subclasses parse
 * confirm data from a payment outcome, build the request from it, and supply the request type,
 * data handler and screen.
 */
package ixrarex.payment;

public abstract class ConfirmationFlow<InternalHandler extends Event, ConfirmData> {
    public final TransactionResponse2 config;
    public final TransactionData5 transaction;

    public ConfirmationFlow(TransactionResponse2 config, TransactionData5 transaction) {
        this.config = config;
        this.transaction = transaction;
    }

    public abstract ConfirmData parseConfirmData(PaymentOutcome state);

    public abstract Class<? extends NamedContract> getRequestType();

    public abstract DataHandler buildHandler(InternalHandler requestData);

    public abstract BaseMessage buildRequest(ConfirmData confirmData);

    public abstract CallbackBase buildScreen(DataHandler stateListener);
}
