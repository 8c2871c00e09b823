/*
 * Event holding a raw device list; describe puts the event name before the list's toString, so a
 * null list throws.
 */
package ixrarex.payment;

import java.util.List;

public final class DeviceSelectionEvent implements Describable {
    public final List devices;

    public DeviceSelectionEvent(List devices) {
        this.devices = devices;
    }

    @Override
    public final String describe() {
        List devices = this.devices;
        return "onDeviceToUseSelectionRequested " + devices.toString();
    }
}
