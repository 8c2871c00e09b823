/*
 * Device profile whose case-insensitive patterns match any device or model value containing "a75".
 * Construction passes everything straight to the base profile.
 */
package ixrarex.payment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class A75Device extends DeviceProfile {
  public static final Map<DeviceProperty, String> MODEL_PATTERNS = new HashMap<DeviceProperty, String>() {
    {
      put(DeviceProperty.DEVICE, "(?i).*a75.*");
      put(DeviceProperty.MODEL, "(?i).*A75.*");
    }
  };
  /**
   * Refers to the same map instance as MODEL_PATTERNS, so any change to one shows in the other.
   */
  public static final Map<DeviceProperty, String> DEVICE_PATTERN = MODEL_PATTERNS;

  public A75Device(Context context, TerminalListener terminalListener, TerminalConfig2 terminalConfig) {
    super(context, terminalListener, terminalConfig);
  }
}
