// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the terminal type (EMV tag 9F35).
package com.example.dmitry.roamlib.enums;

public enum TerminalType {
    ATTENDED_ONLINE_ONLY("21"),
    ATTENDED_OFFLINE_WITH_ONLINE("22"),
    UNATTENDED_ONLINE_ONLY("24"),
    UNATTENDED_OFFLINE_WITH_ONLINE("25");

    public final String hex;

    TerminalType(String hex) {
        this.hex = hex;
    }

    /** The type with this 9F35 value; an unknown value gives ATTENDED_OFFLINE_WITH_ONLINE. */
    public static TerminalType getTerminalType(String hex) {
        for (TerminalType value : values()) {
            if (value.hex.equalsIgnoreCase(hex)) {
                return value;
            }
        }
        return ATTENDED_OFFLINE_WITH_ONLINE;
    }
}
