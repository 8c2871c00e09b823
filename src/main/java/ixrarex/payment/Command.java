/*
 * Declares one callback that receives a DisconnectHelper and a CommandCallback.
 */
package ixrarex.payment;

public interface Command {

    void onResult(DisconnectHelper deviceHandle, CommandCallback commandCallback);
}
