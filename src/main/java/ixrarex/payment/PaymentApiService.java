package ixrarex.payment;

/**
 * The payment API's service (PaymentApiClient.service); PaymentServiceImpl is the one its requests
 * need. PaymentService is the name of a refund flow's controller.
 */
public interface PaymentApiService {
}
