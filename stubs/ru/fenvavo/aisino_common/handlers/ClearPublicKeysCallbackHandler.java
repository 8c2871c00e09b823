// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): clearing the CA public keys.
// Every event has an empty default, like a listener adapter: the app overrides those it needs.
package ru.fenvavo.aisino_common.handlers;

import ru.fenvavo.aisino_common.errors.CommandError;

public interface ClearPublicKeysCallbackHandler {
    default void onSuccess() {
    }

    default void onError(CommandError error) {
    }
}
