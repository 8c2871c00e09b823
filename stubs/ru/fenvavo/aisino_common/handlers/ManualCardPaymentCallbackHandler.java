// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): a keyed-in card.
// Every event has an empty default, like a listener adapter: the app overrides those it needs.
package ru.fenvavo.aisino_common.handlers;

import ru.fenvavo.aisino_common.errors.CommandError;
import ru.fenvavo.aisino_common.data.CardReadResult;

public interface ManualCardPaymentCallbackHandler {
    default void onSuccess(CardReadResult result) {
    }

    default void onError(CommandError error) {
    }
}
