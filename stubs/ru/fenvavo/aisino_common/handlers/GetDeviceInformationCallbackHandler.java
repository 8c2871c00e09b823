// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the reader's model, serial number and firmware.
// Every event has an empty default, like a listener adapter: the app overrides those it needs.
package ru.fenvavo.aisino_common.handlers;

import ru.fenvavo.aisino_common.errors.CommandError;

public interface GetDeviceInformationCallbackHandler {
    default void onSuccess(String information) {
    }

    default void onError(CommandError error) {
    }
}
