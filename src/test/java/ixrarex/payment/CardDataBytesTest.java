/*
 * Covers hex conversion, escaped-hex device strings, single-read PIN buffers and the
 * last-four-digit display of card numbers.
 */
package ixrarex.payment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Card data, PINs and passwords as bytes. */
public class CardDataBytesTest {

    @Test
    public void hexTextAndBytesConvertBothWays() {
        // 21 hex digits give 10 bytes, and the output hex is uppercase.
        byte[] track2 = ByteUtils2.hexStringToBytes("4761739001010119d2212");
        assertEquals("a trailing odd digit is dropped", 10, track2.length);
        assertEquals("4761739001010119D221", ByteUtils2.bytesToHex(track2));

        byte[] data = new byte[40]; // more than one 36-byte chunk
        for (int i = 0; i < data.length; i++) {
            // The values wrap past 0xFF: at i = 16, 0xF0 + 16 = 0x100, which casts to byte 0x00.
            data[i] = (byte) (0xF0 + i);
        }
        String hex = new String(HexEncoder.encode(data, 0, data.length), StandardCharsets.US_ASCII);
        // HexEncoder writes lowercase, so the expected value is the uppercase form lowered.
        assertEquals(ByteUtils2.bytesToHex(data).toLowerCase(), hex);
    }

    @Test
    public void escapedHexInDeviceStringsIsDecoded() {
        byte[] out = new byte[2];
        // "/x9F/x02" is read as two escaped bytes, while plain "9F" is copied as its two ASCII
        // characters.
        ByteArrayUtils.copyStringToBytes(out, 0, "/x9F/x02", 0, 2);
        assertArrayEquals(new byte[] {(byte) 0x9F, 0x02}, out);
        ByteArrayUtils.copyStringToBytes(out, 0, "9F", 0, 2);
        assertArrayEquals(new byte[] {'9', 'F'}, out);
    }

    @Test
    public void pinBytesCanBeReadOnlyOnce() {
        byte[] pin = {1, 2, 3, 4};
        GuardedBytes entered = GuardedBytes.wrap(pin);
        // copyOf wipes the source wrapper, so its next read throws IllegalStateException.
        GuardedBytes passedOn = GuardedBytes.copyOf(entered);
        try {
            entered.getBytes();
            fail("a copied PIN must be wiped");
        } catch (IllegalStateException expected) {
        }
        // The copy can be read once, and a second read throws.
        assertArrayEquals(pin, passedOn.getBytes());
        try {
            passedOn.getBytes();
            fail("a read PIN must be wiped");
        } catch (IllegalStateException expected) {
        }
        // After both reads, the array given to wrap still holds 1, 2, 3, 4.
        assertArrayEquals("the caller's array is its own", new byte[] {1, 2, 3, 4}, pin);
    }

    @Test
    public void cardNumberShowsOnlyItsLastFourDigits() {
        CardNumberFormatter formatter = new CardNumberFormatter();
        assertEquals("5678", formatter.getLastFour("4276380012345678"));
        // A number shorter than four digits gives null.
        assertNull(formatter.getLastFour("123"));
    }
}
