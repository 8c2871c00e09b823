/*
 * Map from DeviceProperty to the android.os.Build strings for brand, manufacturer, model, product
 * and device, filled once in the constructor.
 */
package ixrarex.payment;

import android.os.Build;

import java.util.HashMap;

public class DeviceInfoMap2 extends HashMap<DeviceProperty, String> {
    public DeviceInfoMap2(ProviderFactory provider) {
        put(DeviceProperty.BRAND, Build.BRAND);
        put(DeviceProperty.MANUFACTURER, Build.MANUFACTURER);
        put(DeviceProperty.MODEL, Build.MODEL);
        put(DeviceProperty.PRODUCT, Build.PRODUCT);
        put(DeviceProperty.DEVICE, Build.DEVICE);
    }
}
