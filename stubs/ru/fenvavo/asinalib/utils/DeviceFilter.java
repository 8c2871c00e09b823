// Stand-in for the Aisino VM20 Bluetooth PIN pad library (ru.fenvavo.asinalib): tells VM20 PIN pads among
// Bluetooth devices by their advertised name.
package ru.fenvavo.asinalib.utils;

import ru.fenvavo.asinalib.bluetooth.BluetoothItem;

public class DeviceFilter {
    public boolean checkDevice(BluetoothItem item) {
        return item != null && item.name != null && item.address != null
                && item.name.toUpperCase().startsWith("VM20");
    }
}
