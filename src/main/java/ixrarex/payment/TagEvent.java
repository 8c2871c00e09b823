package ixrarex.payment;

import android.nfc.Tag;

/**
 * A tag found by the NFC reader mode.
 */
public class TagEvent {
    public final Tag tag;

    public TagEvent(Tag tag) {
        this.tag = tag;
    }
}
