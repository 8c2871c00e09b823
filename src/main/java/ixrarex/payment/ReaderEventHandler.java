package ixrarex.payment;

/**
 * The core's card event handler (AppContext.cardEventHandler): the Bluetooth reader chain whose
 * reader the activation step (CardReaderActivationStep) activates; the core hands it the reader
 * service's connector, so both steps drive one reader. CardEventHandler, a service API client's
 * callbacks, was its other name there.
 */
public class ReaderEventHandler {

    public final BluetoothReaderHolder reader;

    public ReaderEventHandler(BluetoothReaderHolder reader) {
        this.reader = reader;
    }
}
