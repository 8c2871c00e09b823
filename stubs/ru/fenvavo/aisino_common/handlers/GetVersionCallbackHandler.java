// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the reader's version.
// Every event has an empty default, like a listener adapter: the app overrides those it needs.
package ru.fenvavo.aisino_common.handlers;

import ru.fenvavo.aisino_common.errors.CommandError;

public interface GetVersionCallbackHandler {
    /** The version as the reader reports it. */
    default void onSuccess(String version) {
    }

    default void onError(CommandError error) {
    }
}
