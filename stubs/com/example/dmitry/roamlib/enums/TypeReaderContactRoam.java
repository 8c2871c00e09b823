// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): which interfaces the reader opens for a read.
package com.example.dmitry.roamlib.enums;

public enum TypeReaderContactRoam {
    CONTACT,
    CONTACTLESS,
    CONTACT_AND_CONTACTLESS
}
