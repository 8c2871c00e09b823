// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): how the reader ended a card read.
package com.example.dmitry.roamlib.enums;

public enum TypeComplete {
    COMPLETE,
    DECLINE
}
