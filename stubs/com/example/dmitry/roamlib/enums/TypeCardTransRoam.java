// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): how the card was read.
package com.example.dmitry.roamlib.enums;

public enum TypeCardTransRoam {
    CONTACT_EMV,
    CONTACTLESS_EMV,
    MAGNETIC_STRIPE,
    UNNOUN
}
