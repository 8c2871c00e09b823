// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the RP750x (contact, contactless and magnetic stripe, Bluetooth).
package com.example.dmitry.roamlib.manager;

import android.content.Context;

public class ControllerRoam750 extends RoamReaderController {
    public ControllerRoam750(Context context) {
        super("RP750x", true);
    }
}
