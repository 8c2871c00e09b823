package ixrarex.payment;

import android.nfc.tech.IsoDep;

/**
 * Holds the IsoDep of the last tag the reader-mode callback saw; null until a card is tapped.
 */
public class TagHolder {
    public volatile IsoDep isoDep;
}
