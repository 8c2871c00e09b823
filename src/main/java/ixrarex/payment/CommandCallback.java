/*
 * Reports a command's start, and its success or error, the last two carrying CardData5.
 */
package ixrarex.payment;

public interface CommandCallback {
    void onStart();

    void onSuccess(CardData5 data);

    void onError(CardData5 data);
}
