package ixrarex.payment;

/**
 * The payment screen a payment register request is sent from (PaymentRegisterSender): it keeps
 * the answer, ends the card reading, completes the payment (with or without a PIN), saves the
 * transaction and shows the request's progress.
 */
public interface PaymentRegisterView extends TransactionView {
    void storeResult(TypedRequest result);

    void finishReading();

    void completePayment(boolean pinRequired, TransactionData5 transaction);

    void saveTransaction(TransactionData5 transaction);

    void updateStatus(int status);
}
