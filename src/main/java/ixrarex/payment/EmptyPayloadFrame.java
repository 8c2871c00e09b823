/*
 * A primitive frame with no content: encode writes tag 5 with zero bytes, getTag reports 2,
 * INSTANCE offers one shared object, and EMPTY_BYTES is the zero-length content.
 */
package ixrarex.payment;

import java.io.IOException;

public class EmptyPayloadFrame extends PayloadFrame {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final EmptyPayloadFrame INSTANCE = new EmptyPayloadFrame();

    @Override
    public void encode(Asn1OutputStream asn1OutputStream, boolean tagged) throws IOException {
        asn1OutputStream.writeTagged(tagged, 5, EMPTY_BYTES);
    }

    @Override
    public int getTag() {
        return 2;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }
}
