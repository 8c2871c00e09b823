package ixrarex.payment;

/**
 * Receives a response through one of two methods, one for success and one for failure.
 */
public interface ResultCallback9 {
    void onSuccess(TaxRate3 response);
    void onFailure(ProductType response);
}
