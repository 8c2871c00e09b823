/*
 * Fills a HashMap at construction with five android.os.Build values keyed by DeviceProperty:
 * brand, model, product, manufacturer and device.
 */
package ixrarex.payment;

import android.os.Build;

import java.util.HashMap;

/**
 * A map for device info
 *
 */
public class DeviceInfoMap extends HashMap<DeviceProperty, String> {

  public DeviceInfoMap(ProviderSupplier supplier) {
    super();
    // The values come straight from Build, so every instance created on the same device holds the
    // same entries.
    this.put(DeviceProperty.BRAND, Build.BRAND);
    this.put(DeviceProperty.MODEL, Build.MODEL);
    this.put(DeviceProperty.PRODUCT, Build.PRODUCT);
    this.put(DeviceProperty.MANUFACTURER, Build.MANUFACTURER);
    this.put(DeviceProperty.DEVICE, Build.DEVICE);
  }
}
