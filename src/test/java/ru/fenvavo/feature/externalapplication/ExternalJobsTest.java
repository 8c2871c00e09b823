package ru.fenvavo.feature.externalapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import com.google.gson.JsonArray;
import ixrarex.payment.AppBase;
import ixrarex.payment.ReportSinkType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Another application's operations, answered through its Activity result or run on the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ExternalJobsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private String session;
    private static final String PAYMENT = "parentTransaction:{operationDay:1,transactionNumber:1,terminalId:10000001}";

    @Before
    public void signIn() throws Exception {
        ExternalApiJobTest.start(server);
        session = ExternalApiJobTest.signIn(server);
    }

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /**
     * A cash payment (with its goods) runs on the cash screen, whose result goes back to the caller
     * with the authorization code of the server's register answer (ResponseHandler4).
     */
    @Test
    public void aCashPaymentIsAnswered() throws Exception {
        Activity caller = call("PAYMENT", ",operationData:{instrument:'CASH',amountData:{amount:5000,currencyCode:643,amountExponent:2},goods:{items:[{name:'A',price:5000,quantity:1}]}}");
        runStarted(caller, CashPaymentActivity.class);
        String answer = ExternalApiJobTest.answer(caller);
        assertTrue(answer, answer.contains("\"result\":{\"code\":0"));
        JsonArray day = ExternalApiJobTest.post(server, "GetOperations", "\"Session\":\"" + session + "\"").getAsJsonArray("Trans");
        String authCode = day.get(day.size() - 1).getAsJsonObject().getAsJsonObject("PIData").get("AuthCode").getAsString();
        assertTrue(answer, answer.contains("\"authCode\":\"" + authCode + "\""));
    }

    /** A card payment runs on the card screen, whose result (the stand-in's RRN) goes back to the caller. */
    @Test
    public void aCardPaymentIsAnswered() throws Exception {
        Activity caller = call("PAYMENT", ",operationData:{instrument:'CARD',amountData:{amount:2500,currencyCode:643,amountExponent:2}}");
        runStarted(caller, CardTransactionFlowActivity.class);
        assertTrue(ExternalApiJobTest.answer(caller), ExternalApiJobTest.answer(caller).contains("\"rrn\":\"000000000002\"}},\"result\":{\"code\":0"));
        // Of the caller's amount.
        assertTrue(ExternalApiJobTest.post(server, "GetOperations", "\"Session\":\"" + session + "\"").toString().contains("\"@sm\":2500"));
        // A next call is answered too (the card run's steps left are dropped).
        assertTrue(ExternalApiJobTest.answer(call("CLOSE_DAY", "")).contains("\"result\":{\"code\":0"));
    }

    /** A refund of the day's card payment (signIn's) runs on the card screen, whose result goes back to the caller. */
    @Test
    public void aCardRefundIsAnswered() throws Exception {
        Activity caller = call("REFUND", ",operationData:{instrument:'CARD'," + PAYMENT + "}");
        runStarted(caller, CardTransactionFlowActivity.class);
        assertTrue(ExternalApiJobTest.answer(caller), ExternalApiJobTest.answer(caller).contains("\"rrn\":\"000000000002\"}},\"result\":{\"code\":0"));
        // It names the refunded payment's card, as the server's register answer does (its card mask and scheme).
        assertTrue(ExternalApiJobTest.answer(caller), ExternalApiJobTest.answer(caller).contains("\"cardNumber\":\"1111\",\"paymentSystem\":\"VISA\""));
        // A second one, above what is left, is answered with the server's refusal (023).
        caller = call("REFUND", ",operationData:{instrument:'CARD'," + PAYMENT + "}");
        runStarted(caller, CardTransactionFlowActivity.class);
        assertTrue(ExternalApiJobTest.answer(caller), ExternalApiJobTest.answer(caller).contains("\"result\":{\"code\":3,\"description\":\"Server error\",\"errorData\":{\"code\":23,"));
    }

    /** A refund of a cash payment runs as the app's cash refund: booked at the server, answered to the caller. */
    @Test
    public void aCashRefundIsAnswered() throws Exception {
        String at = "\"Session\":\"" + session + "\"";
        ExternalApiJobTest.post(server, "PaymentRegister", at + ",\"Amount\":5000");
        ExternalApiJobTest.post(server, "PaymentConfirm", at + ",\"PIData\":{\"@type\":\"CASH\"}");
        Activity caller = call("REFUND", ",operationData:{instrument:'CASH',parentTransaction:{operationDay:1,transactionNumber:2,terminalId:10000001}}");
        assertTrue(ExternalApiJobTest.answer(caller), ExternalApiJobTest.answer(caller).contains("\"result\":{\"code\":0"));
        assertTrue(ExternalApiJobTest.post(server, "GetOperations", at).toString().contains("\"@tp\":\"REFUND\""));
    }

    /** A reversal of the day's card payment opens the card cancel of that payment, which hands the payment on and asks for the card under the cancel's title. */
    @Test
    public void aReversalOpensTheCardCancelOfThePayment() throws Exception {
        Intent flow = shadowOf(call("REVERSAL", ",operationData:{" + PAYMENT + "}")).getNextStartedActivity();
        assertEquals("CANCEL 12345", flow.getSerializableExtra("TransactionType") + " " + flow.getLongExtra("Amount", 0));
        Activity cancel = ExternalApiJobTest.onFakeReader(flow);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(cancel.getWindow().getDecorView()).contains(cancel.getString(R.string.use_card_instruction_present_card)));
        assertTrue(ExternalApiJobTest.texts(cancel.getWindow().getDecorView()).contains(cancel.getString(R.string.use_card_instruction_present_card)));
        assertEquals(cancel.getString(R.string.use_card_instruction_cancel_transaction), ((CardTransactionFlowActivity) cancel).titleView.getText().toString());
    }

    /** The intermediate report, its receipt not asked for, answers the day's operations and totals. */
    @Test
    public void anIntermediateReportIsAnswered() throws Exception {
        String answer = ExternalApiJobTest.answer(call("GET_INTERMEDIATE_REPORT", ",operationData:{needPrintReceipt:false}"));
        assertTrue(answer, answer.contains("\"payments\":{\"count\":1,\"amount\":12345}") && answer.contains("\"result\":{\"code\":0"));
    }

    /** Its receipt asked for where the printer refuses (the app config's STUB driver): the caller hears the printer's error (library error 4) with the report. */
    @Test
    public void anIntermediateReportWhoseReceiptFailsAnswersThePrintersError() throws Exception {
        AppBase.instance.getAppConfig().reportSink = ReportSinkType.STUB;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        String answer = ExternalApiJobTest.answer(call("GET_INTERMEDIATE_REPORT", ",operationData:{needPrintReceipt:true}"));
        assertTrue(answer, answer.contains("\"payments\":{\"count\":1,\"amount\":12345}")
                && answer.contains("\"result\":{\"code\":4,\"description\":\"Library error\",\"errorData\":{\"code\":-1"));
    }

    /** Runs the screen the call started and hands its result back to the caller. */
    private static void runStarted(Activity caller, Class<? extends Activity> screenClass) throws InterruptedException {
        Intent started = shadowOf(caller).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(screenClass, started).setup().get();
        ExternalApiJobTest.idleUntil(screen::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private Activity call(String type, String data) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(ExternalApplicationActivity.class, ExternalApiJobTest.externalCall(type, session, data)).setup().get();
        ExternalApiJobTest.idleUntil(() -> screen.isFinishing() || shadowOf(screen).peekNextStartedActivity() != null);
        return screen;
    }
}
