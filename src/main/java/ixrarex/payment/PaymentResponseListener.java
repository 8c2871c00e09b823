package ixrarex.payment;

/**
 * Hands the payment API's outcome to the request's listener as a ReconciliationRequest: its
 * status, the server's text and code, and on an answer the operations and totals it returned,
 * mapped as the close-day answer's (ResultHandler2). Repeats reach the listener as its progress.
 */
public class PaymentResponseListener extends BasePataPresenter {

    public PaymentResponseListener(PaymentListener request) {
        super(request);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object result) {
        BaseRequest<PaymentApiResponse> outcome = (BaseRequest<PaymentApiResponse>) result;
        PaymentApiResponse response = outcome.data;
        ((PaymentListener) handler).onEvent(new ReconciliationRequest(outcome.status, outcome.message, outcome.code,
                response != null ? mapApplications(response.getTrans()) : null,
                response != null ? mapResult(response.total) : null));
    }

    @Override
    public void onRepeat(int repeatCount) {
        dispatch(repeatCount);
    }
}
