/*
 * Device profile for A70 terminals, with case-insensitive regexes for the device and model
 * properties; construction is left entirely to DeviceProfile.
 */
package ixrarex.payment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class A70DeviceProfile extends DeviceProfile {
    public static final Map<DeviceProperty, String> DEVICE_MODEL_PATTERNS = new HashMap<DeviceProperty, String>() {{
        put(DeviceProperty.DEVICE, "(?i)A70");
        // Unlike the device pattern, this one allows text before and after A70.
        put(DeviceProperty.MODEL, "(?i).*A70.*");
    }};
    /**
     * The same map object as DEVICE_MODEL_PATTERNS, not a copy, so a change made through either
     * name shows in both.
     */
    public static final Map<DeviceProperty, String> DEVICE_PATTERN = DEVICE_MODEL_PATTERNS;

    public A70DeviceProfile(Context context, TerminalListener terminalListener, TerminalConfig2 terminalConfig) {
        super(context, terminalListener, terminalConfig);
    }
}
