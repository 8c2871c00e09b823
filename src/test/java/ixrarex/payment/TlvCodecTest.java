package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

import java.text.ParseException;
import java.util.Collections;

/** BER-TLV in hex text, as the card data and the host's issuer data travel. */
public class TlvCodecTest {

    @Test
    public void multiByteTagsAndLongFormLengthsAreRead() throws ParseException {
        StringBuilder read = new StringBuilder();
        for (StringPair pair : TlvCodec.parse("5F2A0206439F02060000000012345A81054111111111")) {
            read.append(pair.first).append('=').append(pair.second).append(' ');
        }
        Assert.assertEquals("5F2A=0643 9F02=000000001234 5A=4111111111 ", read.toString());
    }

    @Test
    public void lengthIsWrittenShortBelow128BytesAndLongAbove() {
        Assert.assertEquals("9f020a" + "0123456789abcdef0123", TlvCodec.encodeTlv("9f02", "123456789abcdef0123"));
        String value = HexUtils2.repeatChar('A', 400);
        Assert.assertEquals("7081C8" + value, TlvCodec.encodeTlv("70", value));
        Assert.assertNull(TlvCodec.encodeMap(Collections.<String, String>emptyMap()));
    }

    @Test
    public void truncatedDataIsAParseError() {
        for (String data : new String[]{"9F02", "5F2A0", "5F2A020643AB05"}) {
            try {
                TlvCodec.parse(data);
                Assert.fail(data);
            } catch (ParseException expected) {
                // a tag without its length or value
            }
        }
    }
}
