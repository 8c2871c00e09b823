/*
 * NFC reader callback that stores each discovered tag's IsoDep handle on the TagHolder, replacing
 * the previous one. The handle is null for tags without ISO-DEP.
 */
package ixrarex.payment;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

public class IsoDepTagListener implements NfcAdapter.ReaderCallback {
    public final TagHolder owner;

    public IsoDepTagListener(TagHolder nfcReader) {
        this.owner = nfcReader;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        this.owner.isoDep = IsoDep.get(tag);
    }
}
