/*
 * Lists the attached USB devices through the platform's UsbManager, naming each by its product
 * name or, when that is null, its device name; the terminal counts as available while that list is
 * non-empty.
 */
package ixrarex.payment;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A BBPOS BP2x reader on the USB port: the search finds the attached USB devices by name.
 */
public class BbposBp2xUsbTerminal extends BuiltInTerminal {

    public BbposBp2xUsbTerminal(Context context, TerminalListener listener) {
        super(context, listener);
    }

    @Override
    public List<String> findDevices() {
        List<String> devices = new ArrayList<>();
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Without the USB service the list stays empty, so isAvailable returns false.
        if (manager != null) {
            for (UsbDevice device : manager.getDeviceList().values()) {
                devices.add(device.getProductName() != null ? device.getProductName() : device.getDeviceName());
            }
        }
        return devices;
    }

    @Override
    public boolean isAvailable() {
        // Queries the USB service afresh on each call.
        return !findDevices().isEmpty();
    }
}
