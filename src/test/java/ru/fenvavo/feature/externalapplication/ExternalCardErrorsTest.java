/*
 * Robolectric tests that run another application's call through ExternalApplicationActivity, stop
 * the ProcessingServer at a chosen step, and check what the caller is answered or what the screen
 * shows. Each test starts the server and signs in, builds the calling screen, and waits until it
 * starts the next screen. The server is stopped before the requests under test are sent, and the
 * next screen is then built from the started Intent. Where the caller needs that screen's result,
 * receiveResult passes the screen's result code and Intent back to it, and
 * ExternalApiJobTest.answer reads the caller's JSON answer once idleUntil sees one.
 */
package ru.fenvavo.feature.externalapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import ixrarex.payment.AppBase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Another application's operation that the server stops answering. */
@RunWith(RobolectricTestRunner.class)
public class ExternalCardErrorsTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own server and
     * no server state carries over.
     */
    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        // Runs after every test, pass or fail, so the server is handed to forget even when the
        // test has already stopped it.
        ExternalApiJobTest.forget(server);
    }

    /** J34: the card payment's access gets no answer: the caller is told of the server error. */
    @Test
    public void aCardPaymentTheServerDoesNotAnswerIsAnsweredAsAServerError() throws Exception {
        ExternalApiJobTest.start(server);
        String session = ExternalApiJobTest.signIn(server);
        Activity caller = cardPaymentCall(session);
        // The Intent is taken before the stop, so the card screen built from it afterwards finds
        // no server for its first request.
        Intent card = shadowOf(caller).getNextStartedActivity();
        server.stop();
        Activity screen = Robolectric.buildActivity(CardTransactionFlowActivity.class, card).setup().get();
        ExternalApiJobTest.idleUntil(() -> shadowOf(screen).getResultIntent() != null);
        // The caller only learns the outcome once the screen's result code and Intent are passed
        // to it here, as they would be when the screen finishes.
        shadowOf(caller).receiveResult(card, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.answer(caller) != null);
        String answer = ExternalApiJobTest.answer(caller);
        // The full answer is the assertion message, so a failure shows what the caller actually
        // got.
        assertTrue(answer, answer.startsWith("{\"result\":{\"code\":3,\"description\":\"Server error\""));
    }

    /** J34: the card payment's confirm (on the confirm screen) gets no answer: the caller is told of the network error with the registered payment. */
    @Test
    public void aCardPaymentWhoseConfirmGetsNoAnswerIsAnsweredWithItsTransaction() throws Exception {
        ExternalApiJobTest.start(server);
        // The sign-in answer gets EmailScreenOnOperations set to true, and featureEnabled is
        // switched on as well; the card screen then starts a further screen, which the test builds
        // as ConfirmActivity.
        String session = ExternalApiJobTest.signInOnly(server, answer -> answer.addProperty("EmailScreenOnOperations", true));
        AppBase.instance.getAppConfig().featureEnabled = true;
        Activity caller = cardPaymentCall(session);
        Intent card = shadowOf(caller).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(CardTransactionFlowActivity.class, card).setup().get();
        // peek leaves the Intent in the queue, so getNextStartedActivity can still take it after
        // the stop.
        ExternalApiJobTest.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Stopped only after the card run, so just the confirm goes unanswered, and the answer
        // still holds the payment with its rrn.
        server.stop();
        Activity confirm = Robolectric.buildActivity(ConfirmActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        confirm.findViewById(R.id.confirm_button).performClick();
        ExternalApiJobTest.idleUntil(() -> shadowOf(confirm).getResultIntent() != null);
        shadowOf(caller).receiveResult(card, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.answer(caller) != null);
        String answer = ExternalApiJobTest.answer(caller);
        // contains is used instead of startsWith because the payment's data comes before the
        // result in the answer.
        assertTrue(answer, answer.contains("\"rrn\":\"000000000001\"}},\"result\":{\"code\":3,\"description\":\"Server error\",\"errorData\":{\"code\":-3,"));
    }

    /** J34: the reversal's card cancel whose access gets no answer shows the cancel's failure. */
    @Test
    public void aReversalWhoseAccessGetsNoAnswerShowsItsFailure() throws Exception {
        ExternalApiJobTest.start(server);
        String session = ExternalApiJobTest.signIn(server);
        Activity caller = Robolectric.buildActivity(ExternalApplicationActivity.class, ExternalApiJobTest.externalCall("REVERSAL", session,
                ",operationData:{parentTransaction:{operationDay:1,transactionNumber:1,terminalId:10000001}}")).setup().get();
        // The server is stopped only once the cancel screen has been started and before it runs,
        // so the cancel's own request is the one that fails.
        ExternalApiJobTest.idleUntil(() -> shadowOf(caller).peekNextStartedActivity() != null);
        server.stop();
        // onFakeReader builds the started cancel screen, and the test then waits for the failure
        // text among the texts of its views.
        Activity cancel = ExternalApiJobTest.onFakeReader(shadowOf(caller).getNextStartedActivity());
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(cancel.getWindow().getDecorView()).contains(cancel.getString(R.string.operation_execution_fail)));
        assertTrue(ExternalApiJobTest.texts(cancel.getWindow().getDecorView()).contains(cancel.getString(R.string.operation_execution_fail)));
    }

    /** J34: the cash refund's confirm (on the confirm screen) gets no answer: the caller is told of the network error. */
    @Test
    public void aCashRefundTheServerDoesNotAnswerIsAnsweredAsAServerError() throws Exception {
        ExternalApiJobTest.start(server);
        String session = ExternalApiJobTest.signInOnly(server, answer -> answer.addProperty("EmailScreenOnOperations", true));
        String at = "\"Session\":\"" + session + "\"";
        AppBase.instance.getAppConfig().featureEnabled = true;
        // Books a cash payment of 5000 and confirms it straight on the server, so the REFUND call
        // has a cash parent to refund.
        ExternalApiJobTest.post(server, "PaymentRegister", at + ",\"Amount\":5000");
        ExternalApiJobTest.post(server, "PaymentConfirm", at + ",\"PIData\":{\"@type\":\"CASH\"}");
        Activity caller = Robolectric.buildActivity(ExternalApplicationActivity.class, ExternalApiJobTest.externalCall("REFUND", session,
                ",operationData:{instrument:'CASH',parentTransaction:{operationDay:1,transactionNumber:1,terminalId:10000001}}")).setup().get();
        ExternalApiJobTest.idleUntil(() -> shadowOf(caller).peekNextStartedActivity() != null);
        // This is the confirm screen's Intent, and the server stops before that screen is built
        // and its button clicked.
        Intent confirm = shadowOf(caller).getNextStartedActivity();
        server.stop();
        // No receiveResult is made here, because the answer is awaited directly on the caller.
        Robolectric.buildActivity(ConfirmActivity.class, confirm).setup().get().findViewById(R.id.confirm_button).performClick();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.answer(caller) != null);
        String answer = ExternalApiJobTest.answer(caller);
        assertTrue(answer, answer.startsWith("{\"result\":{\"code\":3,\"description\":\"Server error\",\"errorData\":{\"code\":-3,"));
    }

    /** Another application's card payment of 25.00 on the stand-in's FakeReader, once signed in: its calling screen. */
    public static Activity cardPaymentCall(String session) throws Exception {
        // An amount of 2500 with amountExponent 2 is 25.00.
        Activity caller = Robolectric.buildActivity(ExternalApplicationActivity.class, ExternalApiJobTest.externalCall("PAYMENT", session,
                ",operationData:{instrument:'CARD',amountData:{amount:2500,currencyCode:643,amountExponent:2}}")).setup().get();
        // Returns as soon as the caller has started its next screen, leaving the Intent queued for
        // the test to take.
        ExternalApiJobTest.idleUntil(() -> shadowOf(caller).peekNextStartedActivity() != null);
        return caller;
    }
}
