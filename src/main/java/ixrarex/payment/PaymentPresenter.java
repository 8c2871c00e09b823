package ixrarex.payment;

/**
 * The cash expense refund (CardOperationType.EXPENSE_REFUND, as PaymentStartListener and
 * TransactionDismissListener start it): the refund flow of RefundController2 run as an expense
 * refund, which PaymentRequestHandler2 registers as json/ExpenseRefundRegister.
 */
public class PaymentPresenter extends RefundController2<ActivationRequest> {

    public PaymentPresenter(ActivityContext activity, NavigationRouter router, ActivationRequest options) {
        super(activity, router, options);
        this.transaction = CardOperationType.EXPENSE_REFUND;
    }
}
