package ixrarex.payment;

import android.content.Context;

import java.util.Map;

/**
 * The reader built into an A80 terminal.
 */
public class EmbeddedTerminal extends BuiltInTerminal {
    /** An A80 terminal: DeviceMatcher's A80 patterns. */
    public static final Map<DeviceProperty, String> DEVICE_PATTERN = DeviceMatcher.a80Patterns;

    public final TerminalConfig2 config;

    public EmbeddedTerminal(Context context, TerminalListener listener, TerminalConfig2 config) {
        super(context, listener);
        this.config = config;
    }
}
