// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the result of a card read.
package com.example.dmitry.roamlib.manager.handler.output;

import com.example.dmitry.roamlib.enums.TypeComplete;
import com.example.dmitry.roamlib.external.enums.Parameter;

import java.util.Map;

public interface BaseReadCardDataRoamResponseHandler {
    /** The card's data after a cryptogram, and whether the reader completed or declined. */
    void finishTransaction(Map<Parameter, Object> cardData, TypeComplete complete);
}
