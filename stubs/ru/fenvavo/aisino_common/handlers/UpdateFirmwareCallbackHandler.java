// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): a firmware update.
// Only the success event, with an empty default (the app's handler overrides it): nothing in the app would hear a failed update.
package ru.fenvavo.aisino_common.handlers;

public interface UpdateFirmwareCallbackHandler {
    default void onSuccess() {
    }
}
