package ixrarex.payment;

/**
 * The id the server gave this device (DevID in every message). It is kept in the preferences
 * under DEVICE_ID_KEY and read from there on first use; null until the server has sent one.
 */
public final class DeviceIdStore {
    private static DeviceIdStore instance;

    public final AppConfig2 storage;
    public Integer deviceId;

    public DeviceIdStore(AppConfig2 storage) {
        this.storage = storage;
    }

    public static synchronized void init(AppConfig2 storage) {
        instance = new DeviceIdStore(storage);
    }

    public static synchronized DeviceIdStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DeviceIdStore has not been initialized!");
        }
        return instance;
    }

    public synchronized Integer getDeviceId() {
        if (deviceId == null) {
            deviceId = storage.get("DEVICE_ID_KEY", null, Integer.class);
        }
        return deviceId;
    }
}
