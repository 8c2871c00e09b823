package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import ixrarex.payment.AppBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.basempos.transaction.flow.DynamicQrPaymentActivity;
import ru.fenvavo.basempos.transaction.flow.MVisaPaymentActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** J13 error paths: the QR payments' register gets no answer or is refused. */
@RunWith(RobolectricTestRunner.class)
public class QrPaymentErrorsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @Before
    public void signIn() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
    }

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void aDynamicQrPaymentWhoseRegisterGetsNoAnswerIsToldAsANetworkError() throws Exception {
        server.stop();
        PaymentErrorsTest.toldAndFinished(open(DynamicQrPaymentActivity.class), R.string.error_network_connection);
    }

    @Test
    public void anMVisaPaymentWhoseRegisterGetsNoAnswerIsToldAsANetworkError() throws Exception {
        server.stop();
        PaymentErrorsTest.toldAndFinished(open(MVisaPaymentActivity.class), R.string.error_network_connection);
    }

    /** Refused for a session the (restarted) server does not know, its error offers no repeat and its finish signs in again. */
    @Test
    public void anMVisaPaymentRefusedForItsSessionSignsInAgainFromItsError() throws Exception {
        ProcessingServer restarted = ExternalApiJobTest.restart(server);
        try {
            Activity screen = open(MVisaPaymentActivity.class);
            PaymentErrorsTest.finishedWithoutRepeat(screen);
            assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        } finally {
            restarted.stop();
        }
    }

    /** J13: a code nobody pays: its status poll ends after the terminal's idleTimeoutMs, and the payment says the waiting time expired. */
    @Test
    public void anUnpaidDynamicQrPaymentsWaitExpires() throws Exception {
        AppBase.instance.getAppConfig().connectTimeoutMs = 1_000;
        AppBase.instance.getAppConfig().idleTimeoutMs = 3_000;
        Activity screen = open(DynamicQrPaymentActivity.class);
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.custom_dialog_content) != null);
        PaymentErrorsTest.toldAndFinished(screen, R.string.operation_waiting_time_expired_see_transactions_list);
    }

    /** J13: status polls with no answer, then answered unpaid, leave the poll going: the code paid, the next poll confirms it. */
    @Test
    public void aDynamicQrPaymentsPollOutlastsPollsWithNoAnswer() throws Exception {
        AppBase.instance.getAppConfig().connectTimeoutMs = 500;
        DynamicQrPaymentActivity screen = open(DynamicQrPaymentActivity.class);
        ExternalApiJobTest.idleUntil(() -> screen.qrCodeImage.getDrawable() != null);
        String code = ExternalApiJobTest.scan(screen.qrCodeImage);
        int port = server.getPort();
        server.stop();
        ExternalApiJobTest.idle();
        server.start(port);
        ExternalApiJobTest.idle();
        server.payQr(code);
        ExternalApiJobTest.idleUntil(() -> AppBase.instance.sessionManager.rrn != null);
        assertEquals("000000000001", AppBase.instance.sessionManager.rrn);
    }

    /** J13: the paid code's confirmation pushed while the server is gone: its lookup gets no answer, which is told as the network error. */
    @Test
    public void aPushedConfirmationWhoseLookupGetsNoAnswerIsToldAsANetworkError() throws Exception {
        AppBase.instance.getAppConfig().connectTimeoutMs = 60_000; // no status poll meanwhile
        DynamicQrPaymentActivity screen = open(DynamicQrPaymentActivity.class);
        ExternalApiJobTest.idleUntil(() -> screen.qrCodeImage.getDrawable() != null);
        Integer paid = server.payQr(ExternalApiJobTest.scan(screen.qrCodeImage));
        server.stop();
        PaymentConfirmJobTest.push("DYNAMIC_QR_OPERATION_CONFIRM", paid);
        PaymentErrorsTest.toldAndFinished(screen, R.string.error_network_connection);
    }

    /** Opens this payment screen for 125.00. */
    static <T extends Activity> T open(Class<T> type) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("Amount", 12500L);
        return Robolectric.buildActivity(type, start).setup().get();
    }
}
