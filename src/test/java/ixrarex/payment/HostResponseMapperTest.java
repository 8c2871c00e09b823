/*
 * Checks HostResponseMapper.mapResponse and HostAnswerMapper.parse, which build the issuer tag map
 * from the host's TLV and the auth status. The host's own tags are kept, tag 8A falls back to a
 * code chosen from the status, and TLV that cannot be read is dropped entirely.
 */
package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

import java.util.Map;

/** The host's answer turned into the issuer data (tag 8A first of all) handed back to the card. */
public class HostResponseMapperTest {

    private static Map<String, String> map(AuthStatus status, String tlv, HostAnswer request) {
        // Only the status and the tlv matter here; request is the HostAnswer, or null when there
        // is none.
        AuthResponse response = new AuthResponse(status, null, null, null);
        response.tlv = tlv;
        return new HostResponseMapper<Object>().mapResponse(response, request);
    }

    @Test
    public void withoutTlvTheStatusGivesTheResponseCode() {
        // Without usable TLV the status picks 8A: COMPLETE and NOT_DEFINED give 00, DECLINE gives
        // 05, AUTHENTICATION_REQUIRED gives Z1, and UNAVAILABLE gives Z3, or Y3 when the request
        // is OfflineApproved; an empty string acts like null.
        Assert.assertEquals("{8A=00}", map(AuthStatus.COMPLETE, null, null).toString());
        Assert.assertEquals("{8A=05}", map(AuthStatus.DECLINE, "", null).toString());
        Assert.assertEquals("{8A=Y3}", map(AuthStatus.UNAVAILABLE, null, HostAnswer.OfflineApproved).toString());
        Assert.assertEquals("{8A=Z3}", map(AuthStatus.UNAVAILABLE, null, null).toString());
        Assert.assertEquals("{8A=Z1}", map(AuthStatus.AUTHENTICATION_REQUIRED, null, null).toString());
        Assert.assertEquals("{8A=00}", map(AuthStatus.NOT_DEFINED, null, null).toString());
    }

    @Test
    public void theHostsOwnTagsAreKeptAndItsCodeWins() {
        // 8A, length 02, value 3035, then 91, length 08, and eight bytes: both tags are kept as
        // hex, and 8A stays 3035 rather than the status's 00.
        Map<String, String> issuer = map(AuthStatus.COMPLETE, "8A0230359108AABBCCDDEEFF0011", null);
        Assert.assertEquals("3035", issuer.get("8A"));
        Assert.assertEquals("AABBCCDDEEFF0011", issuer.get("91"));
        // TLV without 8A gets the status code 05 added beside its 91; the TreeMap sorts the keys
        // so the string is stable.
        Assert.assertEquals("{8A=05, 91=AA}", new java.util.TreeMap<>(map(AuthStatus.DECLINE, "9101AA", null)).toString());
    }

    /** On a ROAM reader, an issuer script of 144 bytes (long-form length 81 90) is kept, and so is the code after it. */
    @Test
    public void aLongIssuerScriptIsKeptWithTheCodeAfterIt() {
        // The script is 144 copies of AB, which is 144 bytes, so its length needs the long form:
        // 81 says one length byte follows, and 90 hex is 144.
        String script = new String(new char[144]).replace("\0", "AB");
        Map<String, String> issuer = HostAnswerMapper.parse("728190" + script + "8A023030");
        Assert.assertEquals(script, issuer.get("72"));
        Assert.assertEquals("3030", issuer.get("8A"));
    }

    @Test
    public void unreadableTlvLeavesOnlyTheResponseCode() {
        // 91 declares eight bytes but only two follow, so the whole TLV is dropped and only the
        // status code 00 remains.
        Assert.assertEquals("{8A=00}", map(AuthStatus.COMPLETE, "9108AABB", null).toString());
    }
}
