/*
 * Reports whether the device's built-in NFC reader can be used by asking the platform adapter
 * again on every call. It keeps the holder, serializer and terminal config it was built with as
 * final public fields.
 */
package ixrarex.payment;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * The phone's own NFC reader (SoftPOS): usable while the phone has NFC switched on.
 */
public class MultiTerminal extends BuiltInTerminal {
    public final EmptyHolder10 holder;
    public final Serializer serializer;
    public final TerminalConfig2 config;

    public MultiTerminal(Context context, TerminalListener listener, EmptyHolder10 holder, Serializer serializer, TerminalConfig2 config) {
        super(context, listener);
        this.holder = holder;
        this.serializer = serializer;
        this.config = config;
    }

    @Override
    public boolean isAvailable() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        // getDefaultAdapter gives null on a device without NFC hardware, so the null check must
        // come first; an adapter that is present but switched off also counts as unavailable.
        return adapter != null && adapter.isEnabled();
    }
}
