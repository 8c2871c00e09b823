package ixrarex.payment;

/**
 * A screen that shows the result of a card request.
 */
public interface CardView extends IndexedCallback<ApiResult2> {

    void showResult(Notification2 result);
}
