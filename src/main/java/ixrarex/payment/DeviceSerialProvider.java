/*
 * Produces a device identifier wrapped in a successful Result3: above API 28 it reads the secure
 * ANDROID_ID setting; otherwise it asks TelephonyManager for the device id, folding the ids of all
 * slots into one number when there is more than one. A missing permission surfaces as
 * IllegalStateException instead of a failed result.
 */
package ixrarex.payment;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceSerialProvider {
    public enum  NfcStatus {
        OK,
        NFC_DISABLE,
        NFC_ABSENT
    }

    public final Context context;

	public Result3<DeviceInformation> getSerialNumber() {
        DeviceInformation deviceInformation;
        String serialNumber;
        try {
            // Above API 28 (Android 10 and later) ordinary apps cannot read the telephony device
            // id, so ANDROID_ID is used instead.
            if (Build.VERSION.SDK_INT > 28) {
                serialNumber = Settings.Secure.getString(context.getContentResolver(), "android_id");
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager.getPhoneCount() == 1) {
                    serialNumber = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < telephonyManager.getPhoneCount(); i++) {
                        // StringBuilder appends a null id as the text "null", so an unreadable
                        // slot still adds to the hash.
                        sb.append(telephonyManager.getDeviceId(i));
                    }
                    // The int hash lies between -2147483648 and 2147483647; adding 2000000000000
                    // gives a positive 13-digit value from 1997852516352 to 2002147483647, e.g. a
                    // hash of 0 gives "2000000000000".
                    serialNumber = String.valueOf(((long) sb.toString().hashCode()) + 2000000000000L);
                }
            }
            deviceInformation = new DeviceInformation(serialNumber);
            return Result3.success(deviceInformation);
        } catch (SecurityException e) {
            throw new IllegalStateException("App hasn't required permissions for get serial number!");
        }
    }

    public DeviceSerialProvider(Context context) {
        this.context = context;
    }
}
