// Stand-in for the Aisino VM20 Bluetooth PIN pad library (ru.fenvavo.asinalib): a found Bluetooth device.
package ru.fenvavo.asinalib.bluetooth;

public class BluetoothItem {
    public final String name;
    public final String address;

    public BluetoothItem(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
