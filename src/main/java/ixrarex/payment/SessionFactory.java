/*
 * Both task methods build a PaymentDataHandler from the view, the held converter and the inherited
 * transaction. The presenter method picks the original-refund confirmation when the config's
 * receipt mode is ORIGINAL, and the plain refund confirmation otherwise. The Object overload casts
 * to RequestContext and delegates.
 */
package ixrarex.payment;

public class SessionFactory<T extends TransactionView> extends PaymentRequestFactory {
    public DisconnectHelper converter;

    public SessionFactory(TransactionResponse2 config, TransactionData5 session, DisconnectHelper converter) {
        super(config, session);
        this.converter = converter;
    }

    @Override
    public DataHandler createTask(Event t) {
        return new PaymentDataHandler((TransactionView) t, converter, transaction);
    }

    @Override
    public BaseMessage createPresenter(RequestContext ys) {
        return this.config.receipt == TransactionMode.ORIGINAL
                ? new OriginalRefundConfirmRequest(ys)
                : new RefundConfirmRequest(ys);
    }

    @Override
    public DataHandler createTaskFor(CardPaymentView fy) {
        return new PaymentDataHandler((TransactionView) fy, converter, transaction);
    }

    @Override
    public BaseMessage createPresenter(Object view) {
        return createPresenter((RequestContext) view);
    }
}
