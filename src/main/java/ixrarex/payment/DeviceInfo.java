/*
 * Collects device and application identity once, in the constructor, into final fields: app
 * version, a device id, a display name, a user-agent string and fixed platform values. The device
 * id comes from ANDROID_ID on newer Android versions and from the telephony service on older ones.
 * getInstance returns the shared static instance and throws until it has been set. isConfigured
 * reads AppCore's activated user while holding that object's lock.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceInfo {
    public static DeviceInfo instance;
    public final String deviceId;
    public final String osLabel;
    public final String deviceName;
    public final String appId;
    public final String userAgent;
    public final String appVersion;
    public final String platform;
    public final String networkAddress;
    public final String appVersionCopy;
    public final DeviceInfoConfig config;
    /** The card readers the core supports (the server's configuration fills the set). */
    public java.util.Set<ReaderModel> readerModels = java.util.EnumSet.noneOf(ReaderModel.class);

    public final String packageName;
    /** The device's key for its messages' security block (BaseMessage). */
    public String securityKey;

    public DeviceInfo(Context context, String appId, DeviceInfoConfig config) {
        // Falls back to "Unknown" when the package lookup fails; both version fields always get
        // the same value.
        String version = "Unknown";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "Unknown"
        }
        appVersionCopy = version;
        appVersion = version;

        final String id;
        // SDK_INT above 28 means API 29 or later, which uses ANDROID_ID; older versions read
        // device ids from TelephonyManager.
        if (Build.VERSION.SDK_INT > 28) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager.getPhoneCount() == 1) {
                id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } else {
                // Several slots: derive one number from the ids of all of them
                StringBuilder slotIds = new StringBuilder();
                for (int slot = 0; slot < telephonyManager.getPhoneCount(); slot++) {
                    slotIds.append(telephonyManager.getDeviceId(slot));
                }
                // hashCode lies within about ±2.1 billion, so the sum stays a positive 13-digit
                // number between 1997852516352 and 2002147483647.
                id = String.valueOf(2000000000000L + slotIds.toString().hashCode());
            }
        }
        this.deviceId = id;

        osLabel = String.format("", Build.VERSION.SDK_INT, Build.VERSION.RELEASE);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-sensitive prefix test: manufacturer "maker" with model "X1" gives "Maker X1"
        // through the else branch, while model "maker X1" is only capitalized and also gives
        // "Maker X1".
        if (model.startsWith(manufacturer)) {
            deviceName = capitalize(model);
        } else {
            deviceName = capitalize(manufacturer) + " " + model;
        }
        this.appId = appId;
        // Manufacturer, Android release, kernel version from os.version and model, separated by
        // spaces.
        userAgent =
                manufacturer +
                        " " + Build.VERSION.RELEASE +
                        " " + System.getProperty("os.version") +
                        " " + model;
        platform = "ANDROID";
        networkAddress = "1.1.1.1";
        this.config = config;
        this.packageName = context.getPackageName();
    }

    /**
     * True once a user has been activated on this terminal: the activation
     * (SessionDataSaver.storeActivatedUser) marks AppCore's activated user and stores its title.
     */
    public boolean isConfigured() {
        ActivatedUserInfo info = AppCore.activatedUser;
        if (info == null) {
            return false;
        }
        // Reads both fields under the user info's lock so that they are seen together.
        synchronized (info) {
            return info.activated || info.storage.get("lastActivatedUserTitle", null, String.class) != null;
        }
    }

    /**
     * null or empty input gives an empty string; only the first character is upper-cased, so
     * "maker" becomes "Maker".
     */
    public static String capitalize(final String line) {
        if (TextUtils.isEmpty(line)) {
            return "";
        }
        char first = line.charAt(0);
        if (Character.isUpperCase(first)) {
            return line;
        }
        return Character.toUpperCase(first) + line.substring(1);
    }

    /**
     * Synchronized static read; it throws IllegalStateException rather than returning null.
     */
    public static synchronized DeviceInfo getInstance() {
        if (DeviceInfo.instance != null) {
            return DeviceInfo.instance;
        }
        throw new IllegalStateException("DeviceInfo has not been initialized!");
    }
}
