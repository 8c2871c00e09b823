// Stand-in for the Aisino VM20 Bluetooth PIN pad library (ru.fenvavo.asinalib): a contact and stripe PIN pad
// reached by its Bluetooth address.
package ru.fenvavo.asinalib;

import android.bluetooth.BluetoothAdapter;

import ru.fenvavo.aisino_common.AisinoDeviceController;

public class AisinoController extends AisinoDeviceController {
    public AisinoController() {
        super("AisinoVM20", false);
    }

    @Override
    protected boolean reachable(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }
}
