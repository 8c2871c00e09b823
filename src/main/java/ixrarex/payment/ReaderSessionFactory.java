/*
 * A SessionFactory whose presenter is always a RefundConfirmRequest built on the given
 * RequestContext. The Object overload casts its argument, so any other type throws
 * ClassCastException.
 */
package ixrarex.payment;

public class ReaderSessionFactory<T extends TransactionView> extends SessionFactory {
    public ReaderSessionFactory(TransactionResponse2 config, TransactionData5 session, DisconnectHelper device) {
        super(config, session, device);
    }

    @Override
    public BaseMessage createPresenter(Object o) {
        return new RefundConfirmRequest((RequestContext) o);
    }

    @Override
    public BaseMessage createPresenter(RequestContext ys) {
        return new RefundConfirmRequest(ys);
    }
}
