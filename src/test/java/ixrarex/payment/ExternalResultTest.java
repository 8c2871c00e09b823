/*
 * Checks DialogUtils.handleActivityResult for request 207, turning the screen's result code and
 * intent extras into the answer object that the callback receives, compared here as Gson JSON. A
 * cancel, a success, a reader error and a host decline each get their own result code, description
 * and error data. The tests share static state through AppBase.instance and the PaymentError
 * constants, which is reset after use.
 */
package ixrarex.payment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.Gson;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An operation's screen result (request 207) as the answer to the calling application
 * (DialogUtils.handleActivityResult): its result code, the error's code and the host's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalResultTest {

    @After
    public void forgetTheApplication() {
        // The tests reach the application through AppBase.instance; clearing it after each test
        // stops one test's instance from being seen by the next.
        AppBase.instance = null;
    }

    private static String answer(int resultCode, Intent data) {
        String[] json = new String[1];
        // The callback serialises whatever answer it gets into json[0], which stays null if no
        // answer is given.
        DialogUtils.handleActivityResult(207, resultCode, data, r -> json[0] = new Gson().toJson(r), TransactionMessage::new);
        return json[0];
    }

    private static Intent error(PaymentError error) {
        // An error result travels as two extras: the ERROR result type and the PaymentError under
        // externalAllErrorDataKeyApi.
        return new Intent().putExtra("internalOperationResultTypeKeyApi", OperationResultType.ERROR)
                .putExtra("externalAllErrorDataKeyApi", error);
    }

    @Test
    public void aCancelledScreenIsTheUsersCancel() {
        // A cancelled screen with no intent still gets an answer: result code 1, description
        // Error, error code 27.
        assertTrue(answer(Activity.RESULT_CANCELED, null).startsWith("{\"result\":{\"code\":1,\"description\":\"Error\",\"errorData\":{\"code\":27,"));
    }

    @Test
    public void aSuccessCarriesTheOperation() {
        DeviceState done = new DeviceState();
        done.date = new Date();
        done.rrn = "000000000001";
        String json = answer(Activity.RESULT_OK, new Intent().putExtra("internalOperationResultTypeKeyApi", OperationResultType.SUCCESS)
                .putExtra("externalTransactionDataKeyApi", done));
        // Only the start, the rrn and the closing success result are checked, because the
        // transaction also carries the current date.
        assertTrue(json, json.startsWith("{\"transaction\":{") && json.contains("\"rrn\":\"000000000001\"")
                && json.endsWith("\"result\":{\"code\":0,\"description\":\"Success\"}}"));
    }

    @Test
    public void aReaderErrorIsATerminalErrorWithItsCode() {
        assertTrue(answer(Activity.RESULT_OK, error(PaymentError.CHIP_ACCESS))
                .startsWith("{\"result\":{\"code\":2,\"description\":\"Terminal error\",\"errorData\":{\"code\":7,"));
    }

    @Test
    public void aHostDeclineIsAServerErrorWithTheHostsAnswer() {
        PaymentError host = PaymentError.HOST_ERROR;
        // HOST_ERROR is a shared enum constant, so its fields are set here and cleared in finally;
        // if they stayed set, they would carry into later tests.
        host.category = ResponseCode.DECLINED_BY_HOST;
        host.extra1 = "05";
        host.extra2 = "Do not honour";
        try {
            String json = answer(Activity.RESULT_OK, error(host));
            // The host's "05" is written as the number 5 with its description, followed by error
            // data with code 11 under result code 3.
            assertTrue(json, json.startsWith("{\"result\":{\"code\":3,\"description\":\"Server error\",\"hostResponse\":{\"code\":5,\"description\":\"Do not honour\"},\"errorData\":{\"code\":11,"));
        } finally {
            host.category = null;
            host.extra1 = null;
            host.extra2 = null;
        }
    }
}
