/*
 * Both creation methods build an ExpenseRefundConfirmRequest from a RequestContext;
 * createPresenter casts its Object argument, so any other type throws ClassCastException.
 */
package ixrarex.payment;

public class RegistrationFactory<T extends Location> extends PaymentRequestFactory {

    @Override
    public BaseMessage createPresenterFromConfig(RequestContext requestContext) {
        return new ExpenseRefundConfirmRequest(requestContext);

    }

    @Override
    public BaseMessage createPresenter(Object obj) {
        RequestContext requestContext = (RequestContext) obj;
        return new ExpenseRefundConfirmRequest(requestContext);
    }

    public RegistrationFactory(TransactionResponse2 login, TransactionData5 session) {
        super(login, session);
    }

}
