// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the card interface of a read.
package com.example.dmitry.roamlib.external.enums;

public enum CardType {
    ContactEMV,
    ContactlessEMV,
    MagneticStripe
}
