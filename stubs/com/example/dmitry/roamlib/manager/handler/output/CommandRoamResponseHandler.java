// Stand-in for the ROAM/Ingenico RP350x/RP750x reader library (com.example.dmitry.roamlib): the answer to one reader command.
package com.example.dmitry.roamlib.manager.handler.output;

public interface CommandRoamResponseHandler {
    /** response: what the reader returned, e.g. a version or a key check value; may be empty. */
    void onSuccess(String response);

    void onError(String error);
}
