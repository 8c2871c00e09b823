// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): events while the reader waits for a card.
// Its one event has an empty default, like a listener adapter: the app overrides it where it needs it.
package ru.fenvavo.aisino_common.handlers;

public interface ReadCardCallbackHandler {
    /** The reader shows the amount for the cardholder to confirm. */
    default void onConfirmAmount(String transactionAmount) {
    }
}
