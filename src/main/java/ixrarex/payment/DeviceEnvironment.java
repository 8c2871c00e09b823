package ixrarex.payment;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

/**
 * The device's environment sent with a request: only the pieces named at construction are set,
 * the others stay null and are left out of the JSON.
 */
public class DeviceEnvironment {
    @FieldSerialization
    @SerializedName("MobileEnvironment")
    private String mobileEnvironment;
    @FieldSerialization
    @SerializedName("PhoneInfo")
    private String phoneInfo;
    @FieldSerialization
    @SerializedName("OsVersion")
    private String osVersion;

    public DeviceEnvironment(InfoField... fields) {
        for (InfoField field : fields) {
            switch (field) {
                case MOBILE_ENVIRONMENT:
                    mobileEnvironment = "Android";
                    break;
                case PHONE_INFO:
                    phoneInfo = Build.MANUFACTURER + " " + Build.MODEL;
                    break;
                case OS_VERSION:
                    osVersion = Build.VERSION.RELEASE;
                    break;
            }
        }
    }
}
