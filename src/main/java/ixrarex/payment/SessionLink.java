package ixrarex.payment;

import android.nfc.tech.IsoDep;

/**
 * Gives the transport the IsoDep that the NFC session currently holds.
 */
public final class SessionLink implements Supplier2<IsoDep> {
    public final NfcCardSession session;

    public SessionLink(NfcCardSession session) {
        this.session = session;
    }

    @Override
    public IsoDep get() {
        return session.isoDep;
    }
}
