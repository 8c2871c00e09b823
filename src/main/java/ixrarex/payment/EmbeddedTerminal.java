package ixrarex.payment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The reader built into an A80 terminal.
 */
public class EmbeddedTerminal extends BuiltInTerminal {
    /** The A80 reports a device and a model containing a80, in any letter case. */
    public static final Map<DeviceProperty, String> DEVICE_PATTERN = new HashMap<DeviceProperty, String>() {
        {
            put(DeviceProperty.DEVICE, "(?i).*a80.*");
            put(DeviceProperty.MODEL, "(?i).*a80.*");
        }
    };

    public final TerminalConfig2 config;

    public EmbeddedTerminal(Context context, TerminalListener listener, TerminalConfig2 config) {
        super(context, listener);
        this.config = config;
    }
}
