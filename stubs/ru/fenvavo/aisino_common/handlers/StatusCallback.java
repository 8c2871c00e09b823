// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): what the PIN pad screen shows.
// Every event has an empty default, like a listener adapter: the app overrides those it needs.
package ru.fenvavo.aisino_common.handlers;

import ru.fenvavo.aisino_common.dictionary.MessageAisino;

public interface StatusCallback {
    default void onStatus(MessageAisino message, String text) {
    }
}
