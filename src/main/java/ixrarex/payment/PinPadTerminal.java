package ixrarex.payment;

import android.content.Context;

import java.util.Map;

/**
 * The reader and PIN pad built into a WangPOS terminal.
 */
public class PinPadTerminal extends BuiltInTerminal {
    /** A WangPOS terminal: DeviceMatcher's WangPOS patterns. */
    public static final Map<DeviceProperty, String> DEVICE_PATTERN = DeviceMatcher.wposPatterns;

    public PinPadTerminal(Context context, TerminalListener listener) {
        super(context, listener);
    }
}
