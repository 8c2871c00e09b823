// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): events from the PIN pad to the terminal. Only the
// connection events, the ones the app's terminal (BluetoothSpireTerminal) has: nothing in the app hears any other answer of the PIN pad.
package ru.fenvavo.util.spirelib;

public interface ExternalSpireCallbackReceiver {
    void onReaderConnected();

    void onReaderDisconnected();

    void onReaderError();
}
