/*
 * Abstract base for objects that create requests, commands and sessions and receive events; the
 * constructor accepts only the API levels 262144 and 327680 and throws IllegalArgumentException
 * for any other value.
 */
package ixrarex.payment;

public abstract class DeviceApi {
    public DeviceApi(int apiLevel) {
        if (apiLevel == 262144 || apiLevel == 327680) {
            return;
        }
        throw new IllegalArgumentException();
    }

    public abstract DeviceSession createRequest(int code, RequestPath path, String name, boolean enabled);

    public abstract DeviceCommand createCommand(int code, String name, String descriptor, String signature, String[] values);

    public abstract DeviceSession openSession(String name, boolean enabled);

    public abstract void onEvent(int version, int flags, String name, String signature, String parent, String[] values);
}
