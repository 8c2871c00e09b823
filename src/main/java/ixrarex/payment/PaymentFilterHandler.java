package ixrarex.payment;

/**
 * Hands the fiscal module a cash payout of the configured amount to print (PAY_OUT).
 */
public class PaymentFilterHandler implements PaymentListener3 {

    public final TransactionController context;
    public ServiceConfig3 filter;

    public PaymentFilterHandler(TransactionController context, ServiceConfig3 filter) {
        this.context = context;
        this.filter = filter;
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        return event instanceof AmountRequestEvent;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void addItem(EventListener3 callBackToReader) {
        ProcessingListener callback = (ProcessingListener) callBackToReader;
        TransactionController context = this.context;
        ServiceConfig3 filter = this.filter;
        ValueHolder6 response = null;
        // With no filter, a null response is still sent, so the reader always gets an answer.
        if (filter != null) {
            ValueHolder6.Builder responseBuilder = new ValueHolder6.Builder();
            Limits policy = filter.policy;
            AmountValue.Builder valueBuilder = new AmountValue.Builder();
            valueBuilder.amount = policy.amount;
            // policy.count is read as the numeric currency code.
            valueBuilder.currency = CurrencyCode2.fromNumericCode(policy.count);
            responseBuilder.value = new AmountValue(valueBuilder, null);
            response = new ValueHolder6(responseBuilder, null);
        }
        // The payout is printed by the fiscal module (PAY_OUT), and its answer goes to the callback.
        context.readerOutput.session.printXReport(new PrintResultHandler(callback), response);
    }
}
