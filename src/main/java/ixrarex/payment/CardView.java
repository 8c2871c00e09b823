package ixrarex.payment;

/**
 * A screen that shows the result of a card request. It hears its step's event as any request
 * listener does (ResponseListener, raw as PresenterEventRouter takes it): PresenterView is both.
 */
public interface CardView extends IndexedCallback {

    void showResult(Notification2 result);
}
