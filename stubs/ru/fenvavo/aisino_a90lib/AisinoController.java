// Stand-in for the Aisino A70/A75/A80/A90 built-in reader library (ru.fenvavo.aisino_a90lib): the terminal's own
// contact, contactless and stripe reader, reached without an address.
package ru.fenvavo.aisino_a90lib;

import ru.fenvavo.aisino_common.AisinoDeviceController;

public class AisinoController extends AisinoDeviceController {
    public AisinoController() {
        super("AisinoA90", true);
    }

    @Override
    protected boolean reachable(String address) {
        return true;
    }
}
