/*
 * Checks that ErrorMapper.fromStatus turns a server ResponseCode into an ErrorDetail whose
 * errorCode is SERVER_ERROR_3 for every code tried, with a three-digit code for listed responses
 * and -11 for the rest.
 */
package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

/** The server's result code as the error an operation ends with. */
public class ErrorMapperTest {

    private static String detail(ResponseCode code) {
        ErrorDetail detail = new ErrorMapper().fromStatus(code);
        return detail.errorCode + " " + detail.code;
    }

    @Test
    public void serverCodesBecomeServerErrorsAndUnlistedOnesUnknown() {
        Assert.assertEquals("SERVER_ERROR_3 011", detail(ResponseCode.DECLINED_BY_HOST));
        Assert.assertEquals("SERVER_ERROR_3 040", detail(ResponseCode.USER_NOT_FOUND));
        Assert.assertEquals("SERVER_ERROR_3 101", detail(ResponseCode.ACTIVATION_BLOCKED));
        // TECHNICAL_ERROR and even SUCCESS get -11, the code given to a response that has no entry
        // of its own.
        Assert.assertEquals("SERVER_ERROR_3 -11", detail(ResponseCode.TECHNICAL_ERROR));
        Assert.assertEquals("SERVER_ERROR_3 -11", detail(ResponseCode.SUCCESS));
    }
}
