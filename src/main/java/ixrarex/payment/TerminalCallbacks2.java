/*
 * Implements the CommonCB callbacks for system time, random numbers, unknown tags and the serial
 * number. Each method returns an int status or value.
 */
package ixrarex.payment;

import com.melmerio.l2.CommonCB;
import com.melmerio.trans.api.SystemApi;

import java.security.SecureRandom;

public class TerminalCallbacks2 implements CommonCB {

    /**
     * The flags argument is not kept.
     */
    public TerminalCallbacks2(FeatureFlags flags) {
    }

    @Override
    public int GetDateTime(byte[] out) {
        byte[] dateFormatted = new byte[10];
        SystemApi.GetSysTime_Api(dateFormatted);
        if (out != null) {
            // Six bytes starting at index 1 of the ten-byte time buffer are copied, skipping byte
            // 0. A null out still reads the time and returns 0.
            System.arraycopy(dateFormatted, 1, out, 0, 6);
        }
        Log2.log("GetDateTime");
        return 0;
    }

    @Override
    public int GetRandom() {
        SecureRandom random = new SecureRandom();
        // nextInt(Integer.MAX_VALUE) returns 0 to MAX_VALUE - 1, so the result is never negative.
        return random.nextInt(Integer.MAX_VALUE);
    }

    @Override
    public int GetUnknowTLV(int tag, byte[] input, int inLen) {
        Log2.log("Get unknown tag - %s", tag);
        // Every unknown tag is answered with -1 after being logged.
        return -1;
    }

    @Override
    public int ReadSN(byte[] serialBuffer) {
        // Writes nothing into the buffer and always returns 0.
        return 0;
    }
}
