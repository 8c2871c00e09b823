package ixrarex.payment;

/**
 * A screen that shows the result of a card request.
 */
public interface CardView {

    void showResult(CardResult result);
}
