package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import ixrarex.payment.OperationAccessStore;
import java.util.concurrent.locks.LockSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.basempos.transaction.result.ResultActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Payments from the main screen when their server can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class PaymentErrorsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private OperationActivity main;

    /** Signed in, 5.00 typed on the main screen's keypad. */
    @Before
    public void signIn() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
        main = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.tap(main.findViewById(R.id.numeric_keyboard_layout), "5");
    }

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** J11 error path: the payment's access gets no answer; the card screen says so and its finish closes it. */
    @Test
    public void aCardPaymentWhoseAccessGetsNoAnswerIsToldAsANetworkError() throws Exception {
        main.findViewById(R.id.pay_by_card_button).performClick();
        server.stop();
        toldAndFinished(Robolectric.buildActivity(CardTransactionFlowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get(),
                R.string.error_network_connection_during_card_operation);
    }

    /** J11: the server is gone once the payment's access is granted (the register gets no answer); Repeat, the server back, runs the payment again to its result. */
    @Test
    public void aCardPaymentWhoseRegisterGetsNoAnswerMayBeRepeated() throws Exception {
        main.findViewById(R.id.pay_by_card_button).performClick();
        int port = server.getPort();
        Thread granted = new Thread(() -> {
            for (int i = 0; i < 10000 && OperationAccessStore.getInstance().find("PAYMENT") == null; i++) {
                LockSupport.parkNanos(1000000);
            }
            server.stop();
        });
        granted.setDaemon(true);
        granted.start();
        Activity flow = Robolectric.buildActivity(CardTransactionFlowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ExternalApiJobTest.idleUntil(() -> flow.findViewById(R.id.custom_dialog_accept_button) != null);
        assertEquals(flow.getString(R.string.error_network_connection_during_card_operation),
                ((TextView) flow.findViewById(R.id.custom_dialog_content)).getText().toString());
        server.start(port);
        flow.findViewById(R.id.custom_dialog_accept_button).performClick();
        ExternalApiJobTest.idleUntil(() -> shadowOf(flow).peekNextStartedActivity() != null);
        assertEquals(ResultActivity.class.getName(), shadowOf(flow).getNextStartedActivity().getComponent().getClassName());
    }

    /** J11 error path: the payment's access is refused for a session the (restarted) server does not know: no repeat, and its finish signs in again. */
    @Test
    public void aCardPaymentRefusedForItsSessionSignsInAgainFromItsError() throws Exception {
        main.findViewById(R.id.pay_by_card_button).performClick();
        ProcessingServer restarted = ExternalApiJobTest.restart(server);
        try {
            Activity flow = Robolectric.buildActivity(CardTransactionFlowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            ExternalApiJobTest.idleUntil(() -> flow.findViewById(R.id.revertButton) != null);
            assertTrue(ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains("031: Unknown session"));
            finishedWithoutRepeat(flow);
            assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        } finally {
            restarted.stop();
        }
    }

    /** J12 error path: the cash payment's register gets no answer. */
    @Test
    public void aCashPaymentWhoseRegisterGetsNoAnswerIsToldAsANetworkError() throws Exception {
        main.findViewById(R.id.pay_by_cash_button).performClick();
        server.stop();
        toldAndFinished(Robolectric.buildActivity(CashPaymentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get(),
                R.string.error_network_connection);
    }

    /** J12: Repeat there, the server back, runs the cash payment again to its result. */
    @Test
    public void aCashPaymentWhoseRegisterGetsNoAnswerMayBeRepeated() throws Exception {
        main.findViewById(R.id.pay_by_cash_button).performClick();
        int port = server.getPort();
        server.stop();
        Activity cash = Robolectric.buildActivity(CashPaymentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ExternalApiJobTest.idleUntil(() -> cash.findViewById(R.id.custom_dialog_accept_button) != null);
        server.start(port);
        cash.findViewById(R.id.custom_dialog_accept_button).performClick();
        ExternalApiJobTest.idleUntil(() -> shadowOf(cash).peekNextStartedActivity() != null);
        assertEquals(ResultActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen's error dialog tells this text; its finish closes the screen. */
    static void toldAndFinished(Activity screen, int text) throws Exception {
        String told = screen.getString(text);
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.custom_dialog_content) != null
                && told.equals(((TextView) screen.findViewById(R.id.custom_dialog_content)).getText().toString()));
        assertEquals(told, ((TextView) screen.findViewById(R.id.custom_dialog_content)).getText().toString());
        screen.findViewById(R.id.revertButton).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Refused for a session the server no longer knows: the screen's error dialog offers no repeat; its finish is tapped. */
    static void finishedWithoutRepeat(Activity screen) throws Exception {
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.revertButton) != null);
        assertFalse(screen.findViewById(R.id.custom_dialog_accept_button).isShown());
        screen.findViewById(R.id.revertButton).performClick();
    }
}
