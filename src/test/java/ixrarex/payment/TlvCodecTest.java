/*
 * Checks TlvCodec's parsing and encoding of hex BER-TLV, and that PaymentController.connect hands
 * the tags read through a reader session to its success callback. The connect test wires a proxy
 * session, a PIN controller and a session state into a ValueHolder7 with trampoline schedulers, so
 * all the work finishes inside the connect call.
 */
package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** BER-TLV in hex text, as the card data and the host's issuer data travel. */
public class TlvCodecTest {

    @Test
    public void multiByteTagsAndLongFormLengthsAreRead() throws ParseException {
        StringBuilder read = new StringBuilder();
        // 5F has all five low bits set, so a second tag byte follows. 81 means one length byte
        // follows, here 05, for the five-byte PAN.
        for (StringPair pair : TlvCodec.parse("5F2A0206439F02060000000012345A81054111111111")) {
            read.append(pair.first).append('=').append(pair.second).append(' ');
        }
        Assert.assertEquals("5F2A=0643 9F02=000000001234 5A=4111111111 ", read.toString());
    }

    @Test
    public void lengthIsWrittenShortBelow128BytesAndLongAbove() {
        // 19 hex digits are padded on the left to 20, which is ten bytes, so the length is 0a.
        Assert.assertEquals("9f020a" + "0123456789abcdef0123", TlvCodec.encodeTlv("9f02", "123456789abcdef0123"));
        String value = HexUtils2.repeatChar('A', 400);
        // 400 hex digits make 200 bytes, 0xC8. At 128 bytes or more the length takes the long form
        // 81 C8.
        Assert.assertEquals("7081C8" + value, TlvCodec.encodeTlv("70", value));
        Assert.assertNull(TlvCodec.encodeMap(Collections.<String, String>emptyMap()));
    }

    @Test
    public void truncatedDataIsAParseError() {
        // The cases are a tag with no length, a length cut to a single hex digit, and a second tag
        // AB whose five value bytes are missing.
        for (String data : new String[]{"9F02", "5F2A0", "5F2A020643AB05"}) {
            try {
                TlvCodec.parse(data);
                Assert.fail(data);
            } catch (ParseException expected) {
                // a tag without its length or value
            }
        }
    }

    /** The card's tags read through the reader session (PaymentController.connect) reach its caller. */
    @Test
    public void theTlvDataReadOnConnectGoesToTheSuccessCallback() {
        SessionController brand = (SessionController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SessionController.class},
                (proxy, method, args) -> Result3.success(Collections.singletonMap(EmvTag.values()[0], "0643")));
        PinEntryController pins = new PinEntryController(null);
        pins.brandManagers = new HashMap<>(Collections.singletonMap(CardScheme3.VISA, brand));
        SessionState2 state = new SessionState2();
        state.scheme = CardScheme3.VISA;
        ValueHolder7 session = new ValueHolder7(null, null, null, pins, state, null, null,
                new SessionExecutor(TrampolineScheduler.instance, TrampolineScheduler.instance));
        List<Object> results = new ArrayList<>();
        new PaymentController(session).connect(results::add, results::add);
        // Both callbacks add to the same list, so a single entry, the session's card reader, shows
        // that only the success callback ran.
        Assert.assertEquals(Collections.singletonList(state.cardReader), results);
        Assert.assertNotNull(state.cardReader);
    }
}
