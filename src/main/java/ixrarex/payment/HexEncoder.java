/*
 * Turns a byte range into hex characters, two output bytes per input byte with the high nibble
 * first, using a shared HexTable. It works in fixed chunks through a reused buffer.
 */
package ixrarex.payment;

import java.io.ByteArrayOutputStream;

public class HexEncoder
{
    public static final HexTable encoder = new HexTable();

    public static byte[] encode(byte[] data, int off, int length) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        try
        {
            byte[] buf = new byte[72];
            // at most 36 input bytes per chunk, each becoming two hex characters
            while (length > 0)
            {
                // For 100 bytes the chunks are 36, 36 and 28, giving 200 output bytes; a zero or
                // negative length returns an empty array.
                int inLen = Math.min(36, length);
                int inEnd = off + inLen;
                int outPos = 0;
                for (; off < inEnd; off++)
                {
                    int v = data[off] & 0xFF;
                    buf[outPos++] = encoder.encodingTable[v >>> 4];
                    buf[outPos++] = encoder.encodingTable[v & 0xF];
                }
                bOut.write(buf, 0, outPos);
                length -= inLen;
            }
        }
        catch (Exception e)
        {
            throw new WrappedStateException("exception encoding Hex string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }
}
