/*
 * Captures device details, the given login and the current time in a record that is serialized
 * under the monitoring section with the listed JSON names. Every value is fixed at construction.
 * The device values are read from the shared deviceInfo of DeviceInfoProvider, each after checking
 * that getInstance returns a provider.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

@JsonSection("monitoring")
public class MonitoringInfo {
    @FieldSerialization
    @SerializedName("IMEI")
    private final String imei;
    @FieldSerialization
    @SerializedName("DeviceModel")
    private final String deviceModel;
    @FieldSerialization
    @SerializedName("OsVersion")
    private final String osVersion;
    @FieldSerialization
    @SerializedName("Package")
    private final String packageName;
    @FieldSerialization
    @SerializedName("Login")
    private final String login;
    @FieldSerialization
    @SerializedName("Time")
    private final String time;
    @FieldSerialization
    @SerializedName("AppVersion")
    private final String appVersion;

    public MonitoringInfo(String login) {
        // requireNonNull throws if getInstance returns null, so construction fails before this
        // device field is read.
        Objects.requireNonNull(DeviceInfoProvider.getInstance());
        this.imei = DeviceInfoProvider.deviceInfo.imei;
        Objects.requireNonNull(DeviceInfoProvider.getInstance());
        this.deviceModel = DeviceInfoProvider.deviceInfo.deviceModel;
        Objects.requireNonNull(DeviceInfoProvider.getInstance());
        this.osVersion = DeviceInfoProvider.deviceInfo.osVersion;
        Objects.requireNonNull(DeviceInfoProvider.getInstance());
        this.packageName = DeviceInfoProvider.deviceInfo.packageName;
        this.login = login;
        // Local time of construction, to the second, in a fixed English-locale pattern so its form
        // does not follow the device locale.
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        Objects.requireNonNull(DeviceInfoProvider.getInstance());
        this.appVersion = DeviceInfoProvider.deviceInfo.appVersion;
    }
}
