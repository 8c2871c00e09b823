/*
 * Checks TrackDataProtector.maskCardData, which rewrites a card's tag map in place. The helper
 * card builds PAN, track 2 and expiry entries from hex, and the helper hex reads an entry back as
 * upper-case hex.
 */
package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Card data leaving the reader: PAN and track 2 masked, the expiry dropped. */
public class TrackDataProtectorTest {

    private static Map<EmvTag, TerminalInfo2> card(String track2) {
        Map<EmvTag, TerminalInfo2> card = new HashMap<>();
        card.put(EmvTag.PAN, TerminalInfo2.fromBytes(HexUtils2.hexToBytesChecked("4111111111111111")));
        card.put(EmvTag.Track2EquivalentData, TerminalInfo2.fromBytes(HexUtils2.hexToBytesChecked(track2)));
        card.put(EmvTag.ApplicationExpirationDate, TerminalInfo2.fromBytes(new byte[]{0x25, 0x12, 0x31}));
        return card;
    }

    private static String hex(Map<EmvTag, TerminalInfo2> card, EmvTag tag) {
        return new String(HexUtils2.bytesToHexChars(card.get(tag).getBytes()));
    }

    @Test
    public void panAndTrack2KeepOnlyTheEndsOfTheNumberAndTheServiceCode() throws Exception {
        Map<EmvTag, TerminalInfo2> card = card("4111111111111111D2512201123456789F");
        new TrackDataProtector(null).maskCardData(card);
        // The first six and the last four digits stay, so 4111111111111111 becomes
        // 4111110000001111.
        Assert.assertEquals("4111110000001111", hex(card, EmvTag.PAN));
        // After the D separator, the expiry 2512 and the discretionary data turn into zeros. The
        // 201 that follows the expiry stays, and so does the trailing F pad.
        Assert.assertEquals("4111110000001111D0000201000000000F", hex(card, EmvTag.Track2EquivalentData));
        Assert.assertFalse(card.containsKey(EmvTag.ApplicationExpirationDate));
    }

    @Test(expected = TrackFormatException.class)
    public void track2WithoutItsSeparatorIsRefused() throws Exception {
        // The same digits without a D separator make the masker throw.
        new TrackDataProtector(null).maskCardData(card("41111111111111112512201123456789"));
    }
}
