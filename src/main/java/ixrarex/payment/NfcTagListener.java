/*
 * Provides one shared NfcAdapter reader callback instance, whose onTagDiscovered is called with
 * each tag the adapter reports.
 */
package ixrarex.payment;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

public final class NfcTagListener implements NfcAdapter.ReaderCallback {
    public static final NfcTagListener instance = new NfcTagListener();

    @Override
    public final void onTagDiscovered(Tag tag) {
        ChainableConsumer<TagEvent> consumer = NfcEvents.tagConsumer;
    }
}
