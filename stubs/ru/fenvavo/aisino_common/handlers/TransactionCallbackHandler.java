// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the EMV transaction on the card.
// Every event has an empty default, like a listener adapter: the app overrides those it needs.
package ru.fenvavo.aisino_common.handlers;

import ru.fenvavo.aisino_common.errors.CommandError;
import java.util.Map;

public interface TransactionCallbackHandler {
    default void onEMVTransactionStarted() {
    }

    /** The card asks to go online (ARQC); the data objects (tag -> hex) are for the authorisation request. */
    default void onOnlineRequest(Map<String, String> emvData) {
    }

    default void onError(CommandError error) {
    }
}
