/*
 * Keeps an Activity and its device's default NFC adapter, which is null on devices without NFC.
 */
package ixrarex.payment;

import android.app.Activity;
import android.nfc.NfcAdapter;

public class NfcHelper {
  public final Activity activity;
  public final NfcAdapter nfcAdapter;

  public NfcHelper(final Activity activity) {
    this.activity = activity;
    this.nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
  }
}
