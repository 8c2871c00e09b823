/*
 * Sends a payment-list request through the shared RequestManager. The body holds the payment API
 * login and password, an id from RequestUtils, and the pagination offset and limit. The reply goes
 * to a PaymentResponseListener for the request, wrapped with the API's error handler. canAccept
 * claims only PaymentEvent2 instances, and isEmpty always returns true.
 */
package ixrarex.payment;

import java.util.Objects;

public class PaymentRequestHandler implements PaymentListener3 {
    public final AppContext context;

    public PaymentRequestHandler(AppContext context, SessionStore sessionStore) {
        this.context = context;

    }

    @Override
    public void addItem(EventListener3 untypedRequest) {
        // Throws ClassCastException unless the incoming request is a PaymentListener.
        PaymentListener request = (PaymentListener) untypedRequest;
        PaymentApiClient paymentApi = this.context.paymentApi;
        String login = paymentApi.settings.credentials.getLogin();
        String password = paymentApi.settings.credentials.getPassword();
        // Offset and limit are boxed Integers and are passed on as is, null included.
        Integer offset = paymentApi.settings.pagination.getOffset();
        Integer limit = paymentApi.settings.pagination.getLimit();
        PaymentApiService service = paymentApi.service;
        PaymentRequestBody body = new PaymentRequestBody(login, password, RequestUtils.getRequestId(), offset, limit);
        PaymentResponseListener listener = new PaymentResponseListener(request);
        ResponseErrorHandler errorHandler = paymentApi.errorHandler;
        ApiResponseCallback callback = new ApiResponseCallback<>(listener, errorHandler);
        // The cast throws if the service is not a PaymentServiceImpl, and requireNonNull throws if
        // it is null. Nothing else uses the value.
        Objects.requireNonNull((PaymentServiceImpl) service);
        RequestManager.instance.send(new PaymentApiRequest(body), PaymentApiResponse.class, new PaymentApiCallback(callback));
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 untypedRequest) {
        return untypedRequest instanceof PaymentEvent2;
    }
}
