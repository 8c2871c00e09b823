/*
 * Sends raw APDU bytes to a contactless card through the NfcTransceiver stored by init, which must
 * run first, and copies the reply into a caller buffer. NFCTransApdu returns the reply length, or
 * 0 when the reply is too large or the exchange throws IOException.
 */
package com.melmerio.nfcpos;

import ixrarex.payment.Log2;
import ixrarex.payment.Logger3;
import ixrarex.payment.LogLevel;
import com.ixrarex.payment.NfcTransceiver;

import java.io.IOException;

public class NFCTRANS {

    private static NfcTransceiver nfcTransceiver;

    public static void init(NfcTransceiver nfcTransceiver)
    {
        new Logger3("Start").log(LogLevel.INFO, "Nfc communication was initiated", null, new Object[0]);
        NFCTRANS.nfcTransceiver = nfcTransceiver;};
    public static int NFCTransApdu(byte[] apdu_send, byte[] apdu_resp)
    {
        int result = 0;
        try {
            var recv = nfcTransceiver.transceive(apdu_send);
            // An oversized reply is dropped, not truncated: a 300-byte reply into a 256-byte
            // buffer returns 0.
            if (recv.length > apdu_resp.length) {
                return 0;
            }
            result = recv.length;
            System.arraycopy(recv, 0, apdu_resp, 0, recv.length);
        } catch (IOException e) {
            Log2.logException(e);
        }
        return result;
    }

}
