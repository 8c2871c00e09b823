/*
 * Drives the cash expense through the app's screens against an in-process ProcessingServer and
 * then checks the last operation that server recorded for the session. The first test keys an
 * amount on the Settings keypad and builds the cash payment screen from the intent Settings fired.
 * It then waits for that screen to finish. The second test seeds an expense and a refund with
 * direct posts, then refunds from the details of the first listed operation. Each test starts the
 * server itself, and the @After hook hands it to ExternalApiJobTest.forget.
 */
package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** J14: Settings' cash expense is registered (ExpenseRegister) and confirmed; J20: a listed one is refunded. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own
     * ProcessingServer.
     */
    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void aCashExpenseIsRegisteredAndConfirmed() throws Exception {
        ExternalApiJobTest.start(server);
        // Built as a JSON member fragment, not a bare id, so later posts can append further
        // members to it, as the refund's ",\"Amount\":50000" does.
        String session = "\"Session\":\"" + ExternalApiJobTest.signInOnly(server) + "\"";
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_expense_button).performClick();
        // Lets the work posted by the expense click run, so the keypad is in place before a key is
        // tapped.
        ExternalApiJobTest.idle();
        ExternalApiJobTest.tap(settings.findViewById(R.id.numeric_keyboard_layout), "5");
        settings.findViewById(R.id.pay_by_cash_button).performClick();
        // Robolectric records started activities instead of launching them, so the cash screen is
        // built by hand from the recorded intent.
        Intent started = shadowOf(settings).getNextStartedActivity();
        Activity cash = Robolectric.buildActivity(CashPaymentActivity.class, started).setup().get();
        ExternalApiJobTest.idleUntil(cash::isFinishing);
        // Confirmed, it closes its screen (the result screen takes payments only); the stand-in
        // keeps it as the day's cash expense (its register and confirm name no amount).
        assertTrue(cash.isFinishing());
        assertNull(shadowOf(cash).getNextStartedActivity());
        assertEquals("EXPENSE CASH 0", ExternalApiJobTest.lastOperation(server, session));
    }

    /**
     * The expense and its refund are seeded by direct posts, so only the refund started from the
     * list runs through the UI.
     */
    @Test
    public void aListedCashExpensesRefundRunsAsTheCashRefund() throws Exception {
        ExternalApiJobTest.start(server);
        String session = "\"Session\":\"" + ExternalApiJobTest.signInOnly(server) + "\"";
        ExternalApiJobTest.post(server, "ExpenseRegister", session);
        // This Amount of 50000 is the value the awaited "REFUND CASH 50000" names.
        ExternalApiJobTest.post(server, "RefundConfirm", session + ",\"Amount\":50000");
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        // The refund button is found by its label text, the cash strategy's callback string.
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), screen.getString(R.string.cash_payment_transaction_fragment_filling_strategy_impl_perform_callback)).performClick();
        // The latest dialog is the one the refund button just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.refundButton).performClick();
        // The expense refund (PaymentPresenter, a RefundController2) runs the cash refund's run:
        // RefundRegister and RefundConfirm, which names the dialog's amount.
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.lastOperation(server, session).equals("REFUND CASH 50000"));
        // Asserted again after the wait so that a mismatch fails with the operation actually
        // recorded.
        assertEquals("REFUND CASH 50000", ExternalApiJobTest.lastOperation(server, session));
    }
}
