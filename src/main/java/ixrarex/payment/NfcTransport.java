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
        // The IsoDep is fetched from the provider on every call.
        byte[] response = this.isoDepProvider.get().transceive(command);
        logApdu(response, "Response");
        return response;
    }

    public final void logApdu(byte[] apdu, String direction) {
        String tag = Strings.concat("NfcCommunication_", direction);
        Logger3 logger = new Logger3(tag);
        HexStringSupplier message = new HexStringSupplier(apdu);
        Object[] args = new Object[0];
        logger.logLazy(LogLevel.DEBUG, message, args);
    }
}
