/*
 * Manages one IsoDep card connection over NFC reader mode: startReaderMode enables reader mode
 * with a listener that shares a TagHolder, connectToCard waits until that holder carries a tag and
 * connects it, transceive sends command bytes through NfcTransport, and removeCard closes the
 * link. cardPresent and isoDep are the shared state, and startReaderMode must run before
 * connectToCard, since reader stays null until then.
 */
package ixrarex.payment;

import android.nfc.NfcAdapter;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class NfcCardSession implements com.ixrarex.payment.NfcTransceiver {
    public final NfcHelper readerSettings;
    public final AtomicBoolean cardPresent;
    public final CardTransport transceiver;
    public TagHolder reader;
    public IsoDep isoDep;

    public NfcCardSession(NfcHelper psettings) {
        readerSettings = psettings;
        cardPresent = new AtomicBoolean(false);
        transceiver = new NfcTransport(new SessionLink(this));
    }

    public boolean connectToCard(AtomicBoolean cancelled, int timeout) {
        Log2.trace("connectCard");
        if (isCardConnected()) {
            return true;
        }
        // Spins without sleeping until the holder has a tag or cancelled is set; timeout goes to
        // IsoDep.setTimeout and does not bound this wait.
        while (!cardPresent.get() && !cancelled.get()) {
            // Use NFC reader callback to get events on card tap
            if ((isoDep = reader.isoDep) != null) {
                Log2.debug("connectCard: Card Tapped");
                try {
                    isoDep.connect();
                    isoDep.setTimeout(timeout);
                    cardPresent.set(true);
                    return true;
                } catch (IOException | IllegalStateException e) {
                    Log2.logWarning(e);
                    return false;
                }
            }
        }
        return false;
    }

    public void startReaderMode() {
        Log2.trace("connectReader");
        // Does nothing while an IsoDep is held, so calling it again with a card attached keeps
        // that card.
        if (isoDep == null) {
            reader = new TagHolder();
            IsoDepTagListener callback = new IsoDepTagListener(reader);
            NfcAdapter adapter = readerSettings.nfcAdapter;
            if (adapter != null) {
                // 387: NFC-A, NFC-B, skip NDEF check, no platform sounds
                adapter.enableReaderMode(readerSettings.activity, callback, 387, new Bundle());
            }
            isoDep = null;
            cardPresent.set(false);
        }
    }

    public boolean removeCard() {
        Log2.trace("removeCard");
        if (isCardConnected()) {
            try {
                isoDep.close();
                reader.isoDep = null;
                cardPresent.set(false);
                isoDep = null;
                Log2.debug("The card was removed");
                return true;
            } catch (IOException e) {
                Log2.info("Exception during the card removing");
                return false;
            }
        } else {
            Log2.info("removeCard: IsoDep is null or disconnected");
            // No connected card counts as already removed, so this returns true.
            return true;
        }
    }

    public boolean isCardConnected() {
        return isoDep != null && isoDep.isConnected();
    }

    public byte[] transceive(byte[] data) throws IOException {
        Log2.debug(Thread.currentThread().getName());
        // Every failure path clears cardPresent so the next connectToCard waits for a new tap; the
        // TagLostException thrown below is caught by the first handler, logged as a warning and
        // rethrown.
        try {
            if (isCardConnected()) {
                byte[] response = transceiver.exchange(data);
                Log2.debug("sendReceive");
                return response;
            }
            Log2.error("sendReceive: ISO DEP obtained as null");
            cardPresent.set(false);
            throw new TagLostException("The connection was lost before the data sending");
        } catch (TagLostException e) {
            Log2.logWarning(e);
            cardPresent.set(false);
            throw e;
        } catch (IOException e) {
            Log2.logError(e);
            cardPresent.set(false);
            throw e;
        }
    }
}
