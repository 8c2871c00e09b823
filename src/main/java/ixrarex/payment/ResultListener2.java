/*
 * Listener receiving an ItemListRequest through its single onResult callback.
 */
package ixrarex.payment;

public interface ResultListener2 extends BaseListener {

    void onResult(ItemListRequest result);

}
