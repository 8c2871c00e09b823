package ixrarex.payment;

import java.util.List;

/**
 * Hears a card reader's connection: connected, failed, disconnected (with or without the usual
 * callbacks), and the names of the devices found while searching.
 */
public interface TerminalListener {
    void onReaderConnected();

    void onReaderError();

    void onReaderDisconnected();

    void onReaderDisconnectedWithOutCallbacks();

    void onDevicesFound(List<String> devices);
}
