// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the reader's contactless mode.
package com.example.dmitry.roamlib.enums;

public enum ContactlessModeRoam {
    DISABLED(0, 0),
    EMV_ONLY(1, 0),
    EMV_AND_MAGSTRIPE(1, 1);

    public final int mode;
    public final int option;

    ContactlessModeRoam(int mode, int option) {
        this.mode = mode;
        this.option = option;
    }

    /** The mode with these codes; an unknown pair gives DISABLED. */
    public static ContactlessModeRoam getContactLessMode(int mode, int option) {
        for (ContactlessModeRoam value : values()) {
            if (value.mode == mode && value.option == option) {
                return value;
            }
        }
        return DISABLED;
    }
}
