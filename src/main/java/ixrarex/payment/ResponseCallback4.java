/*
 * Receives an API result together with a PaymentMarker and an ItemListView.
 */
package ixrarex.payment;

public interface ResponseCallback4 {

    void onResult(Object apiResult, PaymentMarker customResultType, ItemListView appCustomView);
}
