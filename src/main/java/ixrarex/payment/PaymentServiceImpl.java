package ixrarex.payment;

/**
 * The payment API's service whose requests go through the request manager; PaymentRequestHandler
 * only checks that the API has one before it sends.
 */
public class PaymentServiceImpl implements PaymentApiService {
}
