package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import ixrarex.payment.AppBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.notifications.firebase.MyFirebaseMessagingService;
import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.basempos.transaction.flow.DynamicQrPaymentActivity;
import ru.fenvavo.basempos.transaction.flow.MVisaPaymentActivity;
import ru.fenvavo.basempos.transaction.result.ResultActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Payments against the processing server stand-in: the app's confirm screen, the QR payments. */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfirmJobTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private String session;

    @Before
    public void signIn() throws Exception {
        session = signInWithConfirmScreen(server);
        AppBase.instance.getAppConfig().connectTimeoutMs = 60_000; // no QR status poll confirms before the push
    }

    /**
     * Starts the stand-in and signs in with settings that ask for the e-mail screen on operations and
     * offer the QR payments (their buttons need the app's flags too); returns the session.
     */
    static String signInWithConfirmScreen(ProcessingServer server) throws Exception {
        ExternalApiJobTest.start(server);
        String session = ExternalApiJobTest.signInOnly(server, answer -> {
            answer.addProperty("EmailScreenOnOperations", true);
            for (String qr : new String[] {"DYNAMIC_QR", "M_VISA"}) {
                answer.getAsJsonArray("PaymentInstruments").add(JsonParser.parseString("{type:'" + qr + "',operations:['PAYMENT']}"));
            }
        });
        AppBase.instance.getAppConfig().featureEnabled = true;
        AppBase.instance.getAppConfig().dynamicQrEnabled = true;
        AppBase.instance.getAppConfig().mVisaEnabled = true;
        return session;
    }

    /** Types 125.00 on the main screen's keypad, taps this pay button and opens the screen it starts. */
    static <T extends Activity> T payOnMainScreen(int button, Class<T> type) throws Exception {
        OperationActivity main = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.idle();
        for (String key : new String[] {"1", "2", "5", "0", "\u232b"}) {
            ExternalApiJobTest.tap(main.findViewById(R.id.numeric_keyboard_layout), key);
        }
        main.findViewById(button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName() + " 12500", started.getComponent().getClassName() + " " + started.getSerializableExtra("Amount"));
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** A cash payment of 125.00 started from the main screen and registered: its confirm screen. */
    static Activity cashConfirmScreen() throws Exception {
        Activity screen = payOnMainScreen(R.id.pay_by_cash_button, CashPaymentActivity.class);
        ExternalApiJobTest.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ConfirmActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /**
     * J12: the registered cash payment opens the confirm screen, which back does not leave; its confirm goes on to the server's
     * confirm and the result, and the e-mail typed there is the operation's (the fiscal receipt's).
     */
    @Test
    public void aCashPaymentIsConfirmedOnTheConfirmScreen() throws Exception {
        Activity confirm = cashConfirmScreen();
        // Back keeps it: the registered payment waits for its confirm.
        confirm.onBackPressed();
        assertFalse(confirm.isFinishing());
        assertEquals(0, ExternalApiJobTest.postOk(server, "GetOperations", "\"Session\":\"" + session + "\"").getAsJsonArray("Trans").size());
        ((EditText) confirm.findViewById(R.id.confirm_email)).setText("buyer@example.com");
        confirm.findViewById(R.id.confirm_button).performClick();
        ExternalApiJobTest.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(1, ExternalApiJobTest.postOk(server, "GetOperations", "\"Session\":\"" + session + "\"").getAsJsonArray("Trans").size());
        assertEquals(ResultActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertEquals("buyer@example.com", AppBase.instance.sessionManager.email);
    }

    /** J13: the main screen's dynamic QR button opens its screen, which shows the code the server registered (no Z report prompt); paid and pushed as confirmed, the app takes the paid operation and shows its result. */
    @Test
    public void aDynamicQrPaymentShowsItsCodeAndIsConfirmedByPush() throws Exception {
        DynamicQrPaymentActivity screen = payOnMainScreen(R.id.pay_by_dynamic_qr_button, DynamicQrPaymentActivity.class);
        payAndConfirm(screen, screen.qrCodeImage, "DYNAMIC_QR_OPERATION_CONFIRM");
    }

    /** J13: the mVisa button and screen likewise (its run registers the payment as an online operation). */
    @Test
    public void anMVisaPaymentShowsItsCodeAndIsConfirmedByPush() throws Exception {
        MVisaPaymentActivity screen = payOnMainScreen(R.id.pay_by_m_visa_button, MVisaPaymentActivity.class);
        payAndConfirm(screen, screen.binding.qrCodeImage, "M_VISA_OPERATION_CONFIRM");
    }

    /** J13: with no push, the payment's status poll (every connectTimeoutMs) confirms the paid code; back does not leave the code meanwhile. */
    @Test
    public void aDynamicQrPaymentIsConfirmedByItsStatusPoll() throws Exception {
        AppBase.instance.getAppConfig().connectTimeoutMs = 1_000;
        DynamicQrPaymentActivity screen = QrPaymentErrorsTest.open(DynamicQrPaymentActivity.class);
        ExternalApiJobTest.idleUntil(() -> screen.qrCodeImage.getDrawable() != null);
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        server.payQr(ExternalApiJobTest.scan(screen.qrCodeImage));
        ExternalApiJobTest.idleUntil(() -> AppBase.instance.sessionManager.rrn != null);
        assertEquals("000000000001", AppBase.instance.sessionManager.rrn);
    }

    /**
     * J13, J31, J32: paid dynamic QR and mVisa payments, which the server lists as QPS (the app's
     * dynamicQrSupported is off) and M_VISA, are in the intermediate report and among the closed
     * day's operations (their filters, TransactionsResponseHandler and ResultHandler2, keep the card,
     * mVisa and QR operations).
     */
    @Test
    public void paidQrAndMVisaPaymentsAreInTheReportAndTheClosedDay() throws Exception {
        DynamicQrPaymentActivity qr = QrPaymentErrorsTest.open(DynamicQrPaymentActivity.class);
        ExternalApiJobTest.idleUntil(() -> qr.qrCodeImage.getDrawable() != null);
        server.payQr(ExternalApiJobTest.scan(qr.qrCodeImage));
        MVisaPaymentActivity mVisa = payOnMainScreen(R.id.pay_by_m_visa_button, MVisaPaymentActivity.class);
        ExternalApiJobTest.idleUntil(() -> mVisa.binding.qrCodeImage.getDrawable() != null);
        server.payQr(ExternalApiJobTest.scan(mVisa.binding.qrCodeImage));
        assertEquals("2 125.00, 2 125.00", listed(R.id.settings_intermediate_report_button, "intermediateReportFragmentTag")
                + ", " + listed(R.id.settings_close_oper_day_button, "closeDayFragmentTag"));
    }

    /** J22: a listed mVisa payment (the server lists it as M_VISA) opens its details, as a payment. */
    @Test
    public void aListedMVisaPaymentOpensItsDetails() throws Exception {
        MVisaPaymentActivity screen = payOnMainScreen(R.id.pay_by_m_visa_button, MVisaPaymentActivity.class);
        ExternalApiJobTest.idleUntil(() -> screen.binding.qrCodeImage.getDrawable() != null);
        server.payQr(ExternalApiJobTest.scan(screen.binding.qrCodeImage));
        OperationActivity list = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(list);
        Fragment details = list.getSupportFragmentManager().findFragmentById(R.id.operation_fragment_container);
        assertTrue(ExternalApiJobTest.texts(details.getView()).contains(list.getString(R.string.operation_localization_utils_payment)));
    }

    /**
     * The report this Settings button shows (the fragment of this tag): its operations' count, and
     * the amount both payments share (125.00) where the screen shows it.
     */
    private static String listed(int button, String tag) throws InterruptedException {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(button).performClick();
        ExternalApiJobTest.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment report = settings.getSupportFragmentManager().findFragmentByTag(tag);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains("125.00"));
        return (report == null ? 0 : ((List<?>) report.getArguments().getSerializable("transactionsList")).size())
                + (ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains("125.00") ? " 125.00" : "");
    }

    /**
     * J13 after a register with no answer (the app's count of operations runs one ahead) and a day the
     * server closed meanwhile: the next payment takes its day and number from its register's answer,
     * so the push and the lookup name the server's operation.
     */
    @Test
    public void aPaymentAfterAFailedRegisterAndADayClosedAtTheServerIsConfirmedByPush() throws Exception {
        int port = server.getPort();
        server.stop();
        PaymentErrorsTest.toldAndFinished(QrPaymentErrorsTest.open(DynamicQrPaymentActivity.class), R.string.error_network_connection);
        server.start(port);
        ExternalApiJobTest.postOk(server, "CloseDay", "\"Session\":\"" + session + "\"");
        DynamicQrPaymentActivity screen = QrPaymentErrorsTest.open(DynamicQrPaymentActivity.class);
        payAndConfirm(screen, screen.qrCodeImage, "DYNAMIC_QR_OPERATION_CONFIRM");
    }

    /** J13: a push of another kind (mVisa's) or naming another operation leaves the dynamic QR payment waiting; its own then confirms it. */
    @Test
    public void aPushOfAnotherKindOrForAnotherOperationIsIgnored() throws Exception {
        AppBase.instance.getAppConfig().connectTimeoutMs = 60_000; // no status poll confirms meanwhile
        DynamicQrPaymentActivity screen = QrPaymentErrorsTest.open(DynamicQrPaymentActivity.class);
        ExternalApiJobTest.idleUntil(() -> screen.qrCodeImage.getDrawable() != null);
        Integer paid = server.payQr(ExternalApiJobTest.scan(screen.qrCodeImage));
        push("M_VISA_OPERATION_CONFIRM", paid);
        push("DYNAMIC_QR_OPERATION_CONFIRM", paid + 1);
        ExternalApiJobTest.idle();
        assertNull(AppBase.instance.sessionManager.rrn);
        push("DYNAMIC_QR_OPERATION_CONFIRM", paid);
        ExternalApiJobTest.idleUntil(() -> AppBase.instance.sessionManager.rrn != null);
        assertEquals("000000000001", AppBase.instance.sessionManager.rrn);
    }

    /** The server's push of this confirmation for this operation number. */
    static void push(String confirmation, Integer number) {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.title", "Paid")
                .putExtra("gcm.notification.click_action", confirmation).putExtra("transactionNumber", String.valueOf(number));
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
    }

    /** Scans the code shown, pays it at the server and pushes the server's confirmation. */
    private void payAndConfirm(Activity screen, ImageView shown, String confirmation) throws Exception {
        ExternalApiJobTest.idleUntil(() -> shown.getDrawable() != null);
        assertNull(ExternalApiJobTest.button(screen.getWindow().getDecorView(), screen.getString(R.string.execute_button)));
        String scanned = ExternalApiJobTest.scan(shown);
        Integer paid = server.payQr(scanned);
        assertNotNull(scanned, paid);
        push(confirmation, paid);
        ExternalApiJobTest.idleUntil(() -> AppBase.instance.sessionManager.rrn != null);
        JsonObject day = ExternalApiJobTest.postOk(server, "GetOperations", "\"Session\":\"" + session + "\"").getAsJsonArray("Trans").get(0).getAsJsonObject();
        assertEquals(day.getAsJsonObject("PIData").get("RRN").getAsString(), AppBase.instance.sessionManager.rrn);
        ExternalApiJobTest.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
