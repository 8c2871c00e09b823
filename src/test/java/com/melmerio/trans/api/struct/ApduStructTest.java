/*
 * Checks the byte layouts of ApduSend and ApduResp against fixed offsets, and checks that TelList
 * and SetTell string fields survive a toBytes and toBean round trip. ApduSend is written out and
 * its bytes inspected, ApduResp is read from a hand-built buffer, and the phone settings are
 * written from one object and read into another.
 */
package com.melmerio.trans.api.struct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** A chip command, the card's reply and the phone settings as the smart-POS native layer lays them out. */
public class ApduStructTest {

    @Test
    public void selectCommandAndCardReplyUseTheReadersLayout() {
        ApduSend select = new ApduSend();
        select.Command = new byte[] {0x00, (byte) 0xA4, 0x04, 0x00};
        byte[] ppse = "2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII);
        // The PPSE name is 14 ASCII bytes, so Lc is 14.
        select.Lc = (short) ppse.length;
        System.arraycopy(ppse, 0, select.DataIn, 0, ppse.length);
        select.Le = 256;

        byte[] wire = select.toBytes();
        assertEquals(312, wire.length);
        // Lc is stored as two bytes, low byte first (14, 0), and the data starts at offset 6.
        assertArrayEquals(new byte[] {0x00, (byte) 0xA4, 0x04, 0x00, 14, 0, '2', 'P'}, Arrays.copyOf(wire, 8));
        // Le 256 is 0x0100, which appears as 0 and then 1 at offsets 306 and 307, followed by a 0.
        assertArrayEquals(new byte[] {0, 1, 0}, Arrays.copyOfRange(wire, 306, 309));

        ApduResp reply = new ApduResp();
        // The buffer is sized by reply.size(), and bytes not set below stay 0.
        byte[] raw = new byte[reply.size()];
        // Byte 0 is set, but nothing is asserted about it. lenOut is read from bytes 1 and 2, low
        // byte first, which gives 2.
        raw[0] = 1;
        raw[1] = 2;
        raw[3] = 0x6F;
        raw[4] = 0x1E;
        // The first status byte sits at offset 303. The second status byte at offset 304 stays 0.
        raw[303] = (byte) 0x90;
        reply.toBean(raw);
        assertEquals(2, reply.lenOut);
        assertEquals(0x6F, reply.dataOut[0]);
        assertEquals(0x1E, reply.dataOut[1]);
        assertEquals((byte) 0x90, reply.sWA);
        assertEquals(0, reply.sWB);
    }

    private static TelList telList(String... v) {
        TelList t = new TelList();
        t.setOutLine(v[0]);
        t.setLocalCode(v[1]);
        t.setIP1(v[2]);
        t.setIP2(v[3]);
        t.setKeyVoice(v[4]);
        t.setLcdContract(v[5]);
        t.setRingNum(v[6]);
        t.setVOLUME(v[7]);
        t.setCidFormat(v[8]);
        t.setSpkVoi(v[9]);
        t.setSpeakTelNum(v[10]);
        t.setSETFLAG(v[11]);
        return t;
    }

    @Test
    public void phoneSettingsReadBackAsWritten() {
        // Twelve fields serialize to 24 bytes.
        byte[] wire = telList("9", "495", "17951", "12593", "1", "5", "3", "6", "0", "4", "1", "1").toBytes();
        assertEquals(24, wire.length);
        // The target is first filled with zero strings of the same lengths, and toBean then
        // overwrites them.
        TelList read = telList("0", "000", "00000", "00000", "0", "0", "0", "0", "0", "0", "0", "0");
        read.toBean(wire);
        assertEquals("9", read.getOutLine());
        assertEquals("495", read.getLocalCode());
        assertEquals("17951", read.getIP1());
        assertEquals("12593", read.getIP2());
        assertEquals("6", read.getVOLUME());
        assertEquals("1", read.getSETFLAG());
    }

    private static SetTell setTell(String... v) {
        SetTell t = new SetTell();
        t.setOutLine(v[0]);
        t.setLocalCode(v[1]);
        t.setIP1(v[2]);
        t.setIP2(v[3]);
        t.setKeyVoice(v[4]);
        t.setLcdContract(v[5]);
        t.setRingNum(v[6]);
        t.setVOLUME(v[7]);
        t.setCidFormat(v[8]);
        t.setSpkVoi(v[9]);
        return t;
    }

    @Test
    public void lineSettingsReadBackAsWritten() {
        // SetTell carries the first ten TelList fields but not SpeakTelNum or SETFLAG.
        byte[] wire = setTell("9", "495", "17951", "12593", "1", "5", "3", "6", "0", "4").toBytes();
        SetTell read = setTell("0", "000", "00000", "00000", "0", "0", "0", "0", "0", "0");
        read.toBean(wire);
        assertEquals("495", read.getLocalCode());
        assertEquals("12593", read.getIP2());
        assertEquals("4", read.getSpkVoi());
    }
}
