// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the RP350x (contact and magnetic stripe, audio jack).
package com.example.dmitry.roamlib.manager;

import android.content.Context;

public class ControllerRoam350 extends RoamReaderController {
    public ControllerRoam350(Context context) {
        super("RP350x", false);
    }
}
