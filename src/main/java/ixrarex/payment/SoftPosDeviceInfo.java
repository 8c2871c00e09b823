package ixrarex.payment;

/**
 * The soft POS terminal, that is this phone: its serial number is the device id DeviceInfo holds.
 */
public class SoftPosDeviceInfo {

    public static SoftPosDeviceInfo instance;

    public final String serialNumber;

    public SoftPosDeviceInfo(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Built on first use, so DeviceInfo must be initialized by then.
     */
    public static synchronized SoftPosDeviceInfo getInstance() {
        if (instance == null) {
            instance = new SoftPosDeviceInfo(DeviceInfo.getInstance().deviceId);
        }
        return instance;
    }
}
