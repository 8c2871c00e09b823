// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the card's answer to the host's decision.
// Every event has an empty default, like a listener adapter: the app overrides those it needs.
package ru.fenvavo.aisino_common.handlers;

import ru.fenvavo.aisino_common.errors.CommandError;

public interface CompleteTransactionCallbackHandler {
    /** The card's final data objects as TLV bytes. */
    default void onSuccess(byte[] bytes) {
    }

    default void onError(CommandError error) {
    }
}
