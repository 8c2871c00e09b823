// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): events while the reader waits for a card.
// Every event has an empty default, like a listener adapter: the app overrides those it needs.
package ru.fenvavo.aisino_common.handlers;

import ru.fenvavo.aisino_common.errors.CommandError;

public interface ReadCardCallbackHandler {
    /** The reader shows the amount for the cardholder to confirm. */
    default void onConfirmAmount(String transactionAmount) {
    }

    default void onError(CommandError error) {
    }
}
