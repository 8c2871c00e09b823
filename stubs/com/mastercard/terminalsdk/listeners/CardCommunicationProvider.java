// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): the card interface the app supplies.
package com.mastercard.terminalsdk.listeners;

import com.mastercard.terminalsdk.exception.L1RSPException;

public interface CardCommunicationProvider {
    enum InterfaceType {
        CONTACTLESS
    }

    /** What waitForCard found: the interface and any bytes the reader returned with it (e.g. an ATR). */
    interface ConnectionObject {
        InterfaceType getInterfaceType();

        byte[] getBytes();
    }

    /** The name setInterface selects this provider by. */
    String getDescription();

    boolean connectReader() throws L1RSPException;

    boolean isReaderConnected();

    /** Time of the last sendReceive, in microseconds. */
    long getPreviousCommandExecutionTime();

    ConnectionObject waitForCard() throws L1RSPException;

    boolean disconnectReader();

    boolean isCardPresent();

    boolean removeCard();

    byte[] sendReceive(byte[] commandApdu) throws L1RSPException;
}
