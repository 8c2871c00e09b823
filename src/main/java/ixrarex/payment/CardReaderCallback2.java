/*
 * Adds card bind, unbind and route-selection callbacks to the transaction and int-result listener
 * roles.
 */
package ixrarex.payment;

public interface CardReaderCallback2<T extends Notification2> extends TransactionListener5<T>, IntResultListener {

   void onCardBound(DeviceState card);

   void onCardUnbound(DeviceState card);

   void onRouteSelected(ResponseCode code);
}
