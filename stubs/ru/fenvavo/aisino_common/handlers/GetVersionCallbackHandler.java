// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the reader's version.
// Every event has an empty default, like a listener adapter: the app overrides those it needs.
package ru.fenvavo.aisino_common.handlers;

import ru.fenvavo.aisino_common.errors.CommandError;

public interface GetVersionCallbackHandler {
    default void onSuccess() {
    }

    /** The version as the reader reports it; by default only signals success. */
    default void onSuccess(String version) {
        onSuccess();
    }

    default void onError(CommandError error) {
    }
}
