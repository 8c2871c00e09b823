// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): events from the PIN pad to the terminal. The connection events are abstract
// (the app's terminal has them); the rest default to doing nothing, like a listener adapter, and the app overrides none of them.
package ru.fenvavo.util.spirelib;

import ru.fenvavo.util.spirelib.api.enums.SpireSwipedTransactionResult;
import ru.fenvavo.util.spirelib.data.icc.enums.SpireCompletionAction;

public interface ExternalSpireCallbackReceiver {
    void onReaderConnected();

    void onReaderDisconnected();

    void onReaderError();

    /** Model, firmware and loaded configuration, as the PIN pad reports them. */
    default void onInformation(String information) {
    }

    /** The chip card's second cryptogram: approved (TC) or not (AAC), and what the terminal must still do. */
    default void onIccTransactionResult(boolean approved, SpireCompletionAction action) {
    }

    default void onSwipedTransactionResult(SpireSwipedTransactionResult result) {
    }

    default void onFileUploaded(String path) {
    }
}
