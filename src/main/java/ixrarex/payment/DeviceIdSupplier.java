/*
 * Shared Supplier2 that reads deviceId while holding the DeviceInfo instance's lock and returns it
 * passed through ParamBuilder.normalize.
 */
package ixrarex.payment;

public final class DeviceIdSupplier implements Supplier2 {

    public static final DeviceIdSupplier INSTANCE = new DeviceIdSupplier();

    @Override
    public Object get() {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        String deviceId;
        synchronized (deviceInfo) {
            deviceId = deviceInfo.deviceId;
        }
        return ParamBuilder.normalize(deviceId);
    }
}
