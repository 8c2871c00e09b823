// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): connection events.
// Both events have an empty default, like a listener adapter: the app's handlers override one each. There is no error event (nothing in
// the app would hear it), so a reader that cannot be reached is told to nobody.
package ru.fenvavo.aisino_common.handlers;

public interface ConnectionCallbackHandler {
    default void onConnected() {
    }

    default void onDisconnected() {
    }
}
