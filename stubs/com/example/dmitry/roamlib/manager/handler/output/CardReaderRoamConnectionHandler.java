// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): reader connection events.
package com.example.dmitry.roamlib.manager.handler.output;

public interface CardReaderRoamConnectionHandler {
    void onReaderConnected();

    void onReaderDisconnected();

    void onReaderError();
}
