package ixrarex.payment;

import com.mastercard.terminalsdk.exception.L1RSPException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The built-in NFC card interface as MastercardProvider sets it up for each transaction: the
 * transaction's cancel flag and the NFC helper of the screen the card is read from. The card
 * session is opened over that helper when the SDK connects the reader.
 */
public class CardCommunicationProvider extends NfcCardCommunicationProvider {
    public AtomicBoolean cancelFlag;
    public NfcHelper readerSettings;
    /** The card's answer to the last command of this transaction. */
    public byte[] lastResponse;

    @Override
    public boolean connectReader() throws L1RSPException {
        interrupted = cancelFlag;
        // A new screen (or the first transaction) needs a card session over its own NFC adapter.
        if (nfcController == null || nfcController.readerSettings != readerSettings) {
            nfcController = new NfcCardSession(readerSettings);
        }
        return super.connectReader();
    }

    @Override
    public byte[] sendReceive(byte[] commandApdu) throws L1RSPException {
        lastResponse = super.sendReceive(commandApdu);
        return lastResponse;
    }
}
