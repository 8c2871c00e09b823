/*
 * Adapts an NfcCardSession to the Mastercard terminal SDK's card communication interface. The SDK
 * connects the reader, waits for a card and then exchanges APDUs through sendReceive. sendReceive
 * times each exchange, turns I/O failures into L1RSPException with an error indication, and passes
 * each accepted response to an optional dataListener. The shared interrupted flag lets another
 * party stop connectReader and waitForCard. No constructor sets nfcController or interrupted, so
 * both must be assigned before use.
 */
package ixrarex.payment;

import android.nfc.TagLostException;

import com.mastercard.terminalsdk.exception.L1RSPException;
import com.mastercard.terminalsdk.listeners.CardCommunicationProvider;
import com.mastercard.terminalsdk.objects.ErrorIndication;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class NfcCardCommunicationProvider implements CardCommunicationProvider {

    public NfcCardSession nfcController;
    public Consumer2<byte[]> dataListener;
    public AtomicBoolean interrupted;

    @Override
    public String getDescription() {
        return "Built-in NFC Controller";
    }

    @Override
    public boolean connectReader() throws L1RSPException {
        // If the flag is already set, the call aborts before reader mode starts and reports a
        // timeout error.
        if (interrupted.get()) {
            throw new L1RSPException("Interruption flag was activated ", ErrorIndication.L1_Error_Code.TIMEOUT_ERROR);
        }
        nfcController.startReaderMode();
        return true;
    }

    @Override
    public boolean isReaderConnected() {
        return true;
    }

    public long lastExecutionNanos = 0;

    @Override
    public long getPreviousCommandExecutionTime() {
        // The time is stored in nanoseconds and divided by 1,000, so an exchange of 2,500,000 ns
        // is reported as 2,500.
        return lastExecutionNanos / 1_000;
    }

    @Override
    public CardCommunicationProvider.ConnectionObject waitForCard() throws L1RSPException {
        Log2.trace("waitForCard ");

        // connectToCard receives the interrupted flag and the value 500, and a false result is
        // raised as a protocol error.
        if (!nfcController.connectToCard(interrupted, 500)) {
            throw new L1RSPException("Operation was interrupted ", ErrorIndication.L1_Error_Code.PROTOCOL_ERROR);
        } else {
            return new NfcConnectionObject();
        }
    }

    @Override
    public boolean disconnectReader() {
        Log2.trace("disconnectReader");
        // Returns false without touching the controller.
        return false;
    }

    @Override
    public boolean isCardPresent() {
        return nfcController.isCardConnected();
    }

    @Override
    public boolean removeCard() {
        return nfcController.removeCard();
    }

    @Override
    public byte[] sendReceive(byte[] commandAPDU) throws L1RSPException {
        Log2.debug(Thread.currentThread().getName());
        try {
            // Only the transceive call is timed; if it throws, lastExecutionNanos keeps its
            // previous value.
            long startNanos = System.nanoTime();
            commandAPDU = nfcController.transceive(commandAPDU);
            lastExecutionNanos = System.nanoTime() - startNanos;
        } catch (TagLostException e) {
            Log2.warn("TagLostException: %s", e.getCause());
            throw new L1RSPException("Tag Lost", ErrorIndication.L1_Error_Code.TIMEOUT_ERROR);
        } catch (IOException e) {
            Log2.error("IOException: %s", e.getCause());
            throw new L1RSPException(e.getMessage(), ErrorIndication.L1_Error_Code.TRANSMISSION_ERROR);
        }

        // A response must carry at least the two status bytes SW1 and SW2, and shorter replies are
        // rejected before the listener sees them.
        if (commandAPDU.length < 2) {
            throw new L1RSPException("Response Length less than 2 bytes", ErrorIndication.L1_Error_Code.PROTOCOL_ERROR);
        } else {
            if (dataListener != null) {
                dataListener.accept(commandAPDU);
            }
            return commandAPDU;
        }
    }

    /**
     * Connection object returned once a card is found; it reports a contactless interface and
     * carries no bytes.
     */
    public class NfcConnectionObject implements CardCommunicationProvider.ConnectionObject {

        @Override
        public CardCommunicationProvider.InterfaceType getInterfaceType() {
            return CardCommunicationProvider.InterfaceType.CONTACTLESS;
        }

        @Override
        public byte[] getBytes() {
            return new byte[0];
        }
    }
}
