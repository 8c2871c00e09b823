package ixrarex.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The device and app data that monitoring reports carry (MonitoringInfo), read once from the
 * application's context: IMEI, model, OS version, package name and version name.
 */
public class DeviceInfoProvider {

    public static class DeviceInfo {
        /** Null when the phone state permission is not held or the device has no telephony. */
        public final String imei;
        public final String deviceModel;
        public final String osVersion;
        public final String packageName;
        public final String appVersion;

        public DeviceInfo(String imei, String deviceModel, String osVersion, String packageName, String appVersion) {
            this.imei = imei;
            this.deviceModel = deviceModel;
            this.osVersion = osVersion;
            this.packageName = packageName;
            this.appVersion = appVersion;
        }
    }

    private static DeviceInfoProvider instance;

    /** Set together with the instance by getInstance. */
    public static DeviceInfo deviceInfo;

    /**
     * Reads the data on first use; null while the application does not exist yet.
     */
    public static synchronized DeviceInfoProvider getInstance() {
        if (instance == null && AppBase.instance != null) {
            deviceInfo = read(AppBase.instance.getContext());
            instance = new DeviceInfoProvider();
        }
        return instance;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static DeviceInfo read(Context context) {
        String imei = null;
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                imei = telephony.getDeviceId();
            }
        } catch (SecurityException e) {
            // no permission: reported without an IMEI
        }
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed under its own name: no version
        }
        return new DeviceInfo(imei, Build.MODEL, Build.VERSION.RELEASE, context.getPackageName(), version);
    }
}
