package ixrarex.payment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The reader and PIN pad built into a WangPOS terminal.
 */
public class PinPadTerminal extends BuiltInTerminal {
    /** A WangPOS terminal reports the brand Android and a model containing wpos. */
    public static final Map<DeviceProperty, String> DEVICE_PATTERN = new HashMap<DeviceProperty, String>() {
        {
            put(DeviceProperty.BRAND, "(?i)Android");
            put(DeviceProperty.MODEL, "(?i).*wpos.*");
        }
    };

    public PinPadTerminal(Context context, TerminalListener listener) {
        super(context, listener);
    }
}
