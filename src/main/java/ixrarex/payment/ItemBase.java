package ixrarex.payment;

/**
 * A screen that lists items: told when the user turns out not to be signed in.
 */
public interface ItemBase {
    void onNotAuthorized();
}
