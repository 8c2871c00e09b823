package ixrarex.payment;

/**
 * A screen that handles a click on any of its views in one place.
 */
public interface ClickableScreen {
    void handleClick();
}
