package ixrarex.payment;

/**
 * The SDK core's card reader service (TransactionController.readerService): its connector is the
 * Bluetooth reader chain that the reader step connects, ReaderSelector picks a reader in and the
 * activation step activates.
 */
public class ReaderService {

    public final BluetoothReaderHolder connector;

    public ReaderService(BluetoothReaderHolder connector) {
        this.connector = connector;
    }
}
