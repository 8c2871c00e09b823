package ixrarex.payment;

import java.io.IOException;

/**
 * Sends one APDU command to the card and returns its response.
 */
public interface CardTransport {
    byte[] exchange(byte[] command) throws IOException;
}
