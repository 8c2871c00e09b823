package ixrarex.payment;

import android.os.Build;

import java.util.HashMap;

public class DeviceInfoMap2 extends HashMap<DeviceInfoKey, String> {
    /**
     * Takes five Android build values once, at construction. Later map edits do not touch the
     * build values.
     */
    public DeviceInfoMap2(ProviderFactory provider) {
        put(DeviceInfoKey.BRAND, Build.BRAND);
        put(DeviceInfoKey.MANUFACTURER, Build.MANUFACTURER);
        put(DeviceInfoKey.MODEL, Build.MODEL);
        put(DeviceInfoKey.PRODUCT, Build.PRODUCT);
        put(DeviceInfoKey.DEVICE, Build.DEVICE);
    }
}
