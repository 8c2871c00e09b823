package ixrarex.payment;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The card readers one Bluetooth search found, looked up by the name shown to the user or by
 * address. The matcher is not kept: the devices are filtered before they get here.
 */
public class DeviceFinder {

    public final List<BluetoothDevice> devices;

    public DeviceFinder(List<BluetoothDevice> devices, DeviceMatcher matcher) {
        this.devices = devices;
    }

    /**
     * The devices' names, in search order.
     */
    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (BluetoothDevice device : devices) {
            names.add(device.getName());
        }
        return names;
    }

    public List<String> listDevices() { return getNames(); }

    /**
     * The first device with this name, or null.
     */
    public BluetoothDevice findByName(String name) {
        for (BluetoothDevice device : devices) {
            if (name != null && name.equals(device.getName())) {
                return device;
            }
        }
        return null;
    }

    /**
     * The device with this address, or null. Addresses are compared ignoring case.
     */
    public BluetoothDevice findByAddress(String address) {
        for (BluetoothDevice device : devices) {
            if (address != null && address.equalsIgnoreCase(device.getAddress())) {
                return device;
            }
        }
        return null;
    }
}
