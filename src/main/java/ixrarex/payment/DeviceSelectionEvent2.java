/*
 * Event that holds a device list; describe() returns a fixed label followed by the list's string
 * form.
 */
package ixrarex.payment;

import java.util.List;

public final class DeviceSelectionEvent2 implements Describable {
    public final List devices;

    @Override
    public final String describe() {
        return "onDeviceToConnectSelectionRequested " + devices;
    }

    public DeviceSelectionEvent2(List list) {
        devices = list;
    }
}
