package ixrarex.payment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Card numbers in data that leaves the reader keep only their first six and last four digits. */
public class PanMaskerTest {

    @Test
    public void middleDigitsAreZeroedAndTheCallersCopyWiped() throws InvalidPanException {
        PanMasker masker = new PanMasker();
        char[] pan = "4276380012345678".toCharArray();
        assertEquals("4276380000005678", masker.maskPan(pan));
        assertArrayEquals("the clear digits must not stay in memory", "0000000000000000".toCharArray(), pan);
        // a track-2 PAN padded with F keeps the F after the last four digits
        assertEquals("4276380000005678F", masker.maskPan("4276380012345678F".toCharArray()));
        // ten digits or fewer (eleven with F) hide nothing
        assertEquals("1234567890", masker.maskPan("1234567890".toCharArray()));
        assertEquals("1234560000901", masker.maskPan("1234567890901".toCharArray()));
        assertNull(masker.maskPan(new char[0]));
    }

    @Test
    public void onlyATrailingFMayFollowTheDigits() {
        for (String bad : new String[] {"4276F80012345678", "42763800=2345678", "4276380012345678FF"}) {
            try {
                new PanMasker().maskPan(bad.toCharArray());
                fail(bad + " must be refused");
            } catch (InvalidPanException expected) {
            }
        }
    }
}
