/*
 * Checks HexUtils2's card number masking for requests and its signed hours-and-minutes offset of
 * the default time zone.
 */
package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

import java.util.TimeZone;

/** The card number and time zone fields the operation requests carry. */
public class HexUtils2Test {

    @Test
    public void requestCardNumberKeepsSixAndFourDigits() {
        // Sixteen digits keep 411111 and 1111 with six stars between them; nineteen digits keep
        // the same six and four with nine stars.
        Assert.assertEquals("411111******1111", HexUtils2.maskPan("4111111111111111"));
        Assert.assertEquals("220220*********0123", HexUtils2.maskPan("2202201234567890123"));
        // Four digits become one star followed by all four; three digits come back unchanged.
        Assert.assertEquals("*1234", HexUtils2.maskPan("1234"));
        Assert.assertEquals("123", HexUtils2.maskPan("123"));
    }

    @Test
    public void timeZoneOffsetIsSignedHoursAndMinutes() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // Kolkata has no daylight saving, so +05:30 is fixed; St John's switches, so either
            // -03:30 or -02:30 is accepted, depending on the day the test runs.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            Assert.assertEquals("+05:30", HexUtils2.currentTimezoneOffset());
            TimeZone.setDefault(TimeZone.getTimeZone("America/St_Johns"));
            String newfoundland = HexUtils2.currentTimezoneOffset();
            Assert.assertTrue(newfoundland, newfoundland.equals("-03:30") || newfoundland.equals("-02:30"));
        } finally {
            // The default zone is shared by the whole process, so it is restored even when an
            // assertion fails.
            TimeZone.setDefault(saved);
        }
    }
}
