package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The cardholder verification a contactless kernel reports (CVM results, tag 9F34) as the app's CvmType. */
public class CvmParserTest {

    private static CvmType parse(String cvmResults) {
        CvmParser parser = new CvmParser();
        parser.parse(new TokenHolder2("9F34", "CVM Results", cvmResults, "b"));
        return parser.cvmType;
    }

    @Test
    public void cvmCodeInTheFirstByteGivesTheMethod() {
        assertEquals(CvmType.NO_CVM, parse("1F0002"));
        assertEquals(CvmType.NO_CVM, parse("3F0002")); // "apply next" bit set
        assertEquals(CvmType.SIGN, parse("1E0300"));
        assertEquals(CvmType.SIGN, parse("5E0300"));
        assertEquals(CvmType.PIN, parse("420300")); // online enciphered PIN
        assertEquals(CvmType.PIN, parse("010002")); // offline plaintext PIN
        assertEquals(CvmType.PIN, parse("440002")); // offline enciphered PIN
        assertEquals(CvmType.OFFLINE_PIN_AND_SIGN, parse("030002"));
        assertEquals(CvmType.OFFLINE_PIN_AND_SIGN, parse("050002"));
        assertEquals(CvmType.CVM_FAIL, parse("000001"));
        assertNull("no CVM results, no method", parse(""));
        assertNull(parse(null));
    }
}
