// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): progress messages of a running command.
package com.example.dmitry.roamlib.manager.handler.output;

public interface CardReaderRoamProgressHandler {
    void onStatusChanged(String status);
}
