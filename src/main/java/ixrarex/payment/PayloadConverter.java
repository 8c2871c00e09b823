/*
 * Builds confirmation requests: both buildRequest overloads wrap a RequestContext in a new
 * ConfirmRequestMessage, and the Object overload casts first, so any other type throws
 * ClassCastException.
 */
package ixrarex.payment;

public class PayloadConverter extends SessionPresenterFactory {
    @Override
    public BaseMessage buildRequest(Object request) {
        RequestContext requestContext = (RequestContext) request;
        return new ConfirmRequestMessage(requestContext);
    }

    public PayloadConverter(DisconnectHelper device, TransactionResponse2 config, TransactionData5 data) {
        super(device, config, data);
    }

    @Override
    public BaseRefundRequest buildRequest(RequestContext request) {
        return new ConfirmRequestMessage(request);
    }
}
