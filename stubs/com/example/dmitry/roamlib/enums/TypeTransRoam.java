// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the transaction type sent to the reader (EMV tag 9C).
package com.example.dmitry.roamlib.enums;

public enum TypeTransRoam {
    PAYMENT("00"),
    REFUND("20"),
    CANCEL("02");

    public final String code;

    TypeTransRoam(String code) {
        this.code = code;
    }
}
