/*
 * Checks ExpiryChecker.checkExpiry against a fixed reference date: a Track 2 expiry earlier than
 * the reference month gives EXP_DATE, while the same month or a later one gives null, and a true
 * or null flag in SessionState skips the check.
 */
package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

import java.util.Date;

/** A card's Track 2 expiry (YYMM) held against the reference month. */
public class ExpiryCheckerTest {

    /**
     * The deprecated Date constructor counts years from 1900 and months from 0, so (125, 11, 15)
     * is 15 December 2025, the reference month 2512.
     */
    private static final Date DEC_15_2025 = new Date(125, 11, 15);

    private static TerminalError check(int yy, int mm, Boolean active) {
        // The two bytes hold YY and MM as hex digits, so 0x25, 0x11 reads as November 2025.
        TerminalInfo2 expiry = TerminalInfo2.fromBytes(new byte[]{(byte) yy, (byte) mm});
        return new ExpiryChecker(new SessionState(DEC_15_2025, expiry, TagFormat.Track2DataTagFormat, active))
                .checkExpiry();
    }

    @Test
    public void anEarlierMonthIsExpiredWhileTheSameMonthAndALaterYearPass() {
        // November 2025 and December 2024 both come before 2512, so each gives EXP_DATE; 2512
        // itself and 2601 pass with null.
        Assert.assertEquals(TerminalError.EXP_DATE, check(0x25, 0x11, false));
        Assert.assertEquals(TerminalError.EXP_DATE, check(0x24, 0x12, false));
        Assert.assertNull(check(0x25, 0x12, false));
        Assert.assertNull(check(0x26, 0x01, false));
    }

    @Test
    public void aTrueOrMissingFlagSkipsTheCheck() {
        // January 2020 is long past, yet a flag of true or null still makes checkExpiry return
        // null.
        Assert.assertNull(check(0x20, 0x01, true));
        Assert.assertNull(check(0x20, 0x01, null));
    }
}
