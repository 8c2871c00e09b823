/*
 * Checks lookups from text codes to constants: ResponseCode.fromString, the result a
 * CloseDayResponse exposes when the answer nests another one, and EmvTag.fromHexCode. Unknown,
 * malformed and null codes each fall back to an UNKNOWN or Unknown constant rather than throwing.
 */
package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Codes that the processing server and the card kernels send, looked up as constants. */
public class ServerCodesTest {

    @Test
    public void hostResponseCodesFallBackToUnknown() {
        assertEquals(ResponseCode.DECLINED_BY_HOST, ResponseCode.fromString("11"));
        // A code outside the table, a non-numeric one and null all give UNKNOWN.
        assertEquals(ResponseCode.UNKNOWN, ResponseCode.fromString("777"));
        assertEquals(ResponseCode.UNKNOWN, ResponseCode.fromString("E1"));
        assertEquals(ResponseCode.UNKNOWN, ResponseCode.fromString(null));
    }

    /** An answer's result nested under "Response" wins over its top-level one (BaseResponse). */
    @Test
    public void aNestedResultWinsOverTheTopLevelOne() {
        BaseResponse nested = new JsonSerializer().gson.fromJson(
                "{\"ResultCode\":\"000\",\"ResultStr\":\"OK\",\"Response\":{\"ResultCode\":\"031\",\"ResultStr\":\"Unknown session\"}}",
                CloseDayResponse.class);
        // The nested 031 and its text replace the top-level 000 and OK, and the validator then
        // rejects the answer.
        assertEquals("031 Unknown session", nested.getResultCode() + " " + nested.getResultStr());
        assertFalse(new ResponseValidator().isValid(nested));
    }

    @Test
    public void emvTagsAreFoundByHexCodeInAnyCase() {
        // Lookup ignores hex case, so lower-case 9f02 still finds the amount tag.
        assertEquals(EmvTag.AmountAuthorizedNumeric, EmvTag.fromHexCode("9f02"));
        assertEquals(EmvTag.Track2DataMasterCard, EmvTag.fromHexCode("9F6B"));
        assertEquals(EmvTag.Unknown, EmvTag.fromHexCode("DF8124"));
        assertEquals(EmvTag.Unknown, EmvTag.fromHexCode(null));
    }
}
