package ixrarex.payment;

/**
 * A card reader's connection: connects to the reader by address, configures it and exchanges
 * requests with it.
 */
public interface SignDevice extends TerminalCallbacks {
    void connect(String address);

    void configure(boolean isConfigure, SuccessResponseHolder callback);

    /** Model, firmware, version and serial of the reader, or null when it has not reported them. */
    ResponseHolder getDeviceInfo();

    void sendRequest(DeviceRequest request, SignCallbackAdapter callback);

    boolean isModeEnabled();

    /** Stops what the reader is doing (InterfaceManager.cancel stops it before closing). */
    void stop();

    /** Starts the reader: it connects and reports through its TerminalListener. */
    void start();

    /** Restarts the connection to a reader that is still connected. */
    void restart();

    /** Closes the connection to the reader. */
    void close();
}
