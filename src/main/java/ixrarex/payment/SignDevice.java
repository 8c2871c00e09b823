package ixrarex.payment;

import java.util.List;

/**
 * A card reader, as ReaderManager holds it and the session classes drive it: connects to the
 * reader by address, configures it and exchanges requests with it. TerminalBase is the reader
 * that implements it.
 */
public interface SignDevice extends TerminalCallbacks {
    void connect(String address);

    /** Picks the reader of this tag (ReaderSelector): the tag is the address it connects to. */
    default void selectReader(String tag) {
        connect(tag);
    }

    /** Model, firmware, version and serial of the reader, or null when it has not reported them. */
    ResponseHolder getDeviceInfo();

    /** Asks the reader for its device information (serial, firmware, KSN); the request is answered with it. */
    void requestDeviceInformation(InfoRequest2 request);

    /** Writes a key into the reader. */
    void sendRequest(CardKey key, ListenerMarker callback);

    boolean isModeEnabled();

    boolean usesExternalReader();

    boolean isNetworkAvailable();

    /** Stops what the reader is doing (InterfaceManager.cancel stops it before closing). */
    void stop();

    /** Starts the reader: it connects and reports through its TerminalListener. */
    void start();

    /** Restarts the connection to a reader that is still connected. */
    void restart();

    /** Closes the connection to the reader without the usual callbacks. */
    void close();

    /**
     * Switches the reader's contactless interface on (CardreaderSetup's enable-contactless
     * command). A reader without such a switch reads contactless cards as it is: the job is done
     * at once, and its callback (ActionStarter's LoadCallbackAdapter) hears it finished.
     */
    default void enableContactless(Marker17 callback) {
        ((LoadCallbackAdapter) callback).onFinished();
    }

    /** The enable-contactless command's name for enableContactless (ActionStarter). */
    default void register(Marker17 callback) {
        enableContactless(callback);
    }

    /** Reconnects to the reader after an update (a reboot); the callback hears the outcome. */
    void beginSession(Callback2 callback);

    /** Starts a payment with card details keyed in by hand. */
    void startManualPayment(ManualPaymentRequest request, ManualPaymentCallback callback);

    void loadPublicKeys(List<PublicKeyEntry> keys, ListenerMarker callback);

    /** Loads the contact and contactless applications (AIDs) into the reader. */
    void loadApplications(List<TransactionParams2> aids, List<TransactionParams2> contactlessAids, TransactionDefaults request, Marker17 callback);
}
