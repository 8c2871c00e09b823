/*
 * Checks PaymentCompleteParser.parse, which turns the host's AuthResponse into the reader's
 * completion data: the response code, the issuer authentication data, the issuer scripts and the
 * authorisation code. Host tags are used when present; otherwise the status alone supplies the
 * response code.
 */
package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

import ru.fenvavo.aisino_common.data.PaymentCompleteTransactionData;

/** The host's answer as the reader's completion data. */
public class PaymentCompleteParserTest {

    private static PaymentCompleteTransactionData parse(AuthStatus status, String tlv) {
        AuthResponse response = new AuthResponse(status, null, null, null);
        response.tlv = tlv;
        // authCode is fixed at 123456 so each test can confirm it is passed through unchanged.
        response.authCode = "123456";
        return new PaymentCompleteParser().parse(response, null);
    }

    @Test
    public void hostTagsGiveAsciiResponseCodeIssuerDataAndBothScriptsInOrder() {
        // 8A 3035 is ASCII for "05", and 91 gives four bytes of issuer data; the 71 script comes
        // before the 72 script in the output, although 72 comes first in the TLV.
        PaymentCompleteTransactionData data = parse(AuthStatus.COMPLETE, "8A0230359104AABBCCDD72030102037102AABB");
        Assert.assertEquals("05", data.authResponseCode);
        Assert.assertEquals("AABBCCDD", data.issuerAuthenticationData);
        Assert.assertEquals("7102AABB7203010203", data.script);
        Assert.assertEquals("123456", data.authorizationCode);
    }

    @Test
    public void withoutHostTagsTheStatusCodeStandsAndNoScriptIsSent() {
        // Without TLV the DECLINE status supplies "05", the issuer data stays null, and the script
        // is an empty string rather than null.
        PaymentCompleteTransactionData data = parse(AuthStatus.DECLINE, null);
        Assert.assertEquals("05", data.authResponseCode);
        Assert.assertNull(data.issuerAuthenticationData);
        Assert.assertEquals("", data.script);
    }
}
