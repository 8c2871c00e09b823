package ixrarex.payment;

/**
 * The step that prints a cash introduction on the fiscal module (INTRODUCTION); its answer goes to
 * the callback, as the payout's step (PaymentFilterHandler) does for a payout.
 */
public class IntroductionHandler implements PaymentListener3 {
    public final TransactionController context;
    public final CheckTotalsData introduction;

    public IntroductionHandler(TransactionController context, CheckTotalsData introduction) {
        this.context = context;
        this.introduction = introduction;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        return event instanceof AmountRequestEvent;
    }

    @Override
    public void addItem(EventListener3 request) {
        ProcessingListener callback = (ProcessingListener) request;
        context.readerOutput.session.printCheckTotals(new PrintResultHandler(callback), introduction);
    }
}
