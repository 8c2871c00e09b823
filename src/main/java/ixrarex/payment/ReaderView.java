package ixrarex.payment;

/**
 * What a card reader flow shows its reader search and connection on: the reader type picked, the
 * device being connected, and the found readers; a firmware update also reports its outcome to it.
 */
public interface ReaderView {

    /** Searches with and connects through the reader of this type. */
    void select(CardReaderTypeToUse readerType);

    /** Shows the device that is being connected. */
    void showDevice(String deviceName);

    /** Forgets the readers found so far. */
    void clearReaders();

    /** Where the outcome of a firmware update goes. */
    void setCallback(FirmwareUpdateCallback callback);
}
