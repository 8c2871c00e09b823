package ixrarex.payment;

/**
 * Receives a response through one of two methods, one for success and one for failure.
 */
public interface ResultCallback9 {
    void onSuccess(OperationDetail response);
    void onFailure(ProductType response);
}
