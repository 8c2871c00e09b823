/*
 * Sends APDU commands to a contactless card over IsoDep and logs each request and response in hex
 * at debug level.
 */
package ixrarex.payment;

import android.nfc.tech.IsoDep;

import java.io.IOException;

public class NfcTransport implements CardTransport {
    public final Supplier2<IsoDep> isoDepProvider;

    public NfcTransport(Supplier2<IsoDep> isoDepProvider) {
        this.isoDepProvider = isoDepProvider;
    }

    @Override
    public byte[] exchange(byte[] command) throws IOException {
        logApdu(command, "Request");
        // The IsoDep is fetched from the provider on every exchange; an IOException from
        // transceive propagates and skips the response log.
        byte[] response = this.isoDepProvider.get().transceive(command);
        logApdu(response, "Response");
        return response;
    }

    public final void logApdu(byte[] apdu, String direction) {
        Logger3 logger = new Logger3(Strings.concat("NfcCommunication_", direction));
        HexStringSupplier message = new HexStringSupplier(apdu);
        logger.logLazy(LogLevel.DEBUG, message, new Object[0]);
    }
}
