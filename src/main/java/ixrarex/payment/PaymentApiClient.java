package ixrarex.payment;

/**
 * The payment API as the core's request handlers use it (AppContext.paymentApi): its settings
 * (stored credentials and pagination), its service and the handler of its failed requests.
 */
public class PaymentApiClient {
    public final PaymentApiSettings settings;
    public final PaymentApiService service;
    public final ResponseErrorHandler errorHandler;

    public PaymentApiClient(PaymentApiSettings settings, PaymentApiService service, ResponseErrorHandler errorHandler) {
        this.settings = settings;
        this.service = service;
        this.errorHandler = errorHandler;
    }
}
