/*
 * Callback that receives a CardPaymentView subtype through onResult.
 */
package ixrarex.payment;

public interface ResultCallback5<T extends CardPaymentView, U extends BaseResponse> {
    void onResult(T t);
}
