// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): connection events.
// Every event has an empty default, like a listener adapter: the app overrides those it needs.
package ru.fenvavo.aisino_common.handlers;

import ru.fenvavo.aisino_common.errors.CommandError;

public interface ConnectionCallbackHandler {
    default void onConnected() {
    }

    default void onDisconnected() {
    }

    default void onError(CommandError error) {
    }
}
