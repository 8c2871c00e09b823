package com.melmerio.trans.api.struct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** A chip command and the card's reply as the smart-POS reader's native layer lays them out. */
public class ApduStructTest {

    @Test
    public void selectCommandAndCardReplyUseTheReadersLayout() {
        ApduSend select = new ApduSend();
        select.Command = new byte[] {0x00, (byte) 0xA4, 0x04, 0x00};
        byte[] ppse = "2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII);
        select.Lc = (short) ppse.length;
        System.arraycopy(ppse, 0, select.DataIn, 0, ppse.length);
        select.Le = 256;

        byte[] wire = select.toBytes();
        assertEquals(312, wire.length);
        assertArrayEquals(new byte[] {0x00, (byte) 0xA4, 0x04, 0x00, 14, 0, '2', 'P'}, Arrays.copyOf(wire, 8));
        assertArrayEquals(new byte[] {0, 1, 0}, Arrays.copyOfRange(wire, 306, 309));

        ApduResp reply = new ApduResp();
        byte[] raw = new byte[reply.size()];
        raw[0] = 1;
        raw[1] = 2;
        raw[3] = 0x6F;
        raw[4] = 0x1E;
        raw[303] = (byte) 0x90;
        reply.toBean(raw);
        assertEquals(2, reply.lenOut);
        assertEquals(0x6F, reply.dataOut[0]);
        assertEquals(0x1E, reply.dataOut[1]);
        assertEquals((byte) 0x90, reply.sWA);
        assertEquals(0, reply.sWB);
    }
}
