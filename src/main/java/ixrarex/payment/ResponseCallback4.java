package ixrarex.payment;

/**
 * Receives an API result together with its marker and view.
 */
public interface ResponseCallback4 {

    void onResult(ApiResult apiResult, PaymentMarker customResultType, ItemListView appCustomView);
}
