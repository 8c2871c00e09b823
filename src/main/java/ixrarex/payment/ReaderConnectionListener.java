package ixrarex.payment;

/**
 * Connection events of the card reader.
 */
public interface ReaderConnectionListener {

    void onLinkReceived();

    void onProcessingChanged(boolean disconnected, String readerName);

    void changeUI();

    void onRebootRequested();

    void onCurrentPriceReceived();
}
