package ixrarex.payment;

/**
 * Hears the card reader side of a card operation: the reader type the user chose, and a reader
 * that must be connected again before the operation can go on.
 */
public interface ReaderEventListener {

    void onDeviceChosen(CardReaderTypeToUse readerType);

    void onReconnectNeeded();
}
