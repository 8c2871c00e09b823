package ixrarex.payment;

/**
 * Adds card bind, unbind and route-selection events to the value and int-result callbacks.
 */
public interface CardReaderCallback2<T extends Notification2> extends TransactionListener5<T>, IntResultListener {

   void onCardBound(Callback11 card);

   void onCardUnbound(Callback11 card);

   void onRouteSelected(ResponseCode code);
}
