package ixrarex.payment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/** The chaining mode AesCipher wraps around its block cipher for card data and keys. */
public class FeedbackModeCipherTest {

    /** A key for the toy block cipher below. */
    static final class Key implements CipherParameters {
        final int value;

        Key(int value) {
            this.value = value;
        }
    }

    /** Adds (or, decrypting, subtracts) the key to each byte: invertible, and plain to follow. */
    static final class AddCipher implements BlockCipher {
        int delta;

        @Override
        public void init(boolean forEncryption, CipherParameters params) {
            delta = forEncryption ? ((Key) params).value : -((Key) params).value;
        }

        @Override
        public int getBlockSize() {
            return 16;
        }

        @Override
        public int processBytes(byte[] in, int inOff, byte[] out, int outOff) {
            for (int i = 0; i < 16; i++) {
                out[outOff + i] = (byte) (in[inOff + i] + delta);
            }
            return 16;
        }

        @Override
        public void reset() {
        }
    }

    @Test
    public void eachBlockIsChainedToTheOneBefore() {
        byte[] plain = new byte[32];
        Arrays.fill(plain, (byte) 0x11); // two equal blocks
        FeedbackModeCipher cbc = new FeedbackModeCipher(new AddCipher());
        cbc.iv[0] = 0x40;
        cbc.init(true, new Key(3));
        byte[] sealed = new byte[32];
        assertEquals(16, cbc.processBytes(plain, 0, sealed, 0));
        cbc.processBytes(plain, 16, sealed, 16);

        assertEquals("C1 = E(P1 ^ IV)", (byte) ((0x11 ^ 0x40) + 3), sealed[0]);
        assertEquals((byte) (0x11 + 3), sealed[1]);
        assertEquals("C2 = E(P2 ^ C1)", (byte) ((0x11 ^ sealed[0]) + 3), sealed[16]);
        assertNotEquals(Arrays.toString(Arrays.copyOf(sealed, 16)),
                Arrays.toString(Arrays.copyOfRange(sealed, 16, 32)));

        // decrypting in place, as the key loading does, gives the plain text back
        cbc.init(false, new Key(3));
        cbc.processBytes(sealed, 0, sealed, 0);
        cbc.processBytes(sealed, 16, sealed, 16);
        assertArrayEquals(plain, sealed);
    }

    @Test
    public void directionChangeNeedsAKeyAndShortInputIsRefused() {
        FeedbackModeCipher cbc = new FeedbackModeCipher(new AddCipher());
        cbc.init(true, new Key(1));
        cbc.init(true, null); // same direction: the key stays
        try {
            cbc.init(false, null);
            fail("changing direction without a key");
        } catch (IllegalArgumentException expected) {
        }
        cbc.init(true, new Key(1));
        try {
            cbc.processBytes(new byte[20], 8, new byte[16], 0);
            fail("less than a block left");
        } catch (CipherDataException expected) {
        }
    }
}
