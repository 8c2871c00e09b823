// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): a payment read, where the reader waits for the terminal's data.
package com.example.dmitry.roamlib.manager.handler.output;

public interface ReadCardDataRoamResponseHandler extends BaseReadCardDataRoamResponseHandler {
    /** The card has been read; the terminal answers with ControllerRoam.parserOfData (contact) or ends the read. */
    void processCardData();
}
