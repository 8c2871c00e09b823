package com.ixrarex.payment;

import java.io.IOException;

/**
 * The contactless link that NFCTRANS sends the kernels' APDUs over.
 */
public interface NfcTransceiver {
    /**
     * Sends one command APDU and returns the card's response, status word included.
     */
    byte[] transceive(byte[] apdu) throws IOException;
}
