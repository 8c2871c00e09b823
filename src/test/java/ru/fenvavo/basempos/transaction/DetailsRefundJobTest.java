package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** A listed cash payment's details: Refund offers its amount and refunds it in cash (RefundRegister, RefundConfirm), then says it was successful. */
@RunWith(RobolectricTestRunner.class)
public class DetailsRefundJobTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    private String session;
    private OperationActivity screen;

    @Test
    public void aCashPaymentsRefundButtonRefundsItInCash() throws Exception {
        Dialog dialog = openRefund();
        assertEquals("500.00", ((EditText) dialog.findViewById(R.id.refundAmountEditText)).getText().toString());
        // Cash offers neither a partial nor an original refund (the stand-in's CASH operations): the amount stays.
        assertFalse(dialog.findViewById(R.id.refundAmountEditText).isEnabled());
        dialog.findViewById(R.id.refundButton).performClick();
        refunded();
        // J22: the listed refund, after its payment, opens its own details (a cash refund's).
        OperationActivity list = Robolectric.buildActivity(OperationActivity.class).setup().get();
        RecyclerView rows = ExternalApiJobTest.operationsTab(list);
        ExternalApiJobTest.idleUntil(() -> rows.getChildCount() == 2);
        View row = rows.getChildAt(1);
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, row.getTop() + 5, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));
        ExternalApiJobTest.idleUntil(() -> list.findViewById(R.id.transaction_icon_holder) != null);
        View details = list.getSupportFragmentManager().findFragmentById(R.id.operation_fragment_container).getView();
        assertTrue(ExternalApiJobTest.texts(details).contains(list.getString(R.string.operation_localization_utils_callback)));
    }

    /** Its error path: the refund's register gets no answer; the failure dialog's Repeat, the server back, refunds it. */
    @Test
    public void aCashRefundWhoseRegisterGetsNoAnswerMayBeRepeated() throws Exception {
        Dialog dialog = openRefund();
        int port = server.getPort();
        server.stop();
        dialog.findViewById(R.id.refundButton).performClick();
        String repeat = screen.getString(R.string.cash_refund_flow_controller_repeat);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(screen.getWindow().getDecorView()).contains(repeat));
        server.start(port);
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), repeat).performClick();
        refunded();
    }

    /** Signed in, a cash payment of 500.00 booked; its details' Refund opens the refund dialog, which is returned. */
    private Dialog openRefund() throws Exception {
        ExternalApiJobTest.start(server);
        session = "\"Session\":\"" + ExternalApiJobTest.signInOnly(server) + "\"";
        ExternalApiJobTest.post(server, "PaymentRegister", session + ",\"Amount\":50000");
        ExternalApiJobTest.post(server, "PaymentConfirm", session + ",\"PIData\":{\"@type\":\"CASH\"}");
        screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        String refund = screen.getString(R.string.cash_payment_transaction_fragment_filling_strategy_impl_perform_callback);
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), refund).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void refunded() throws Exception {
        // A refund of the dialog's amount, which its confirm names (the register names none).
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.lastOperation(server, session).equals("REFUND CASH 50000"));
        assertEquals("REFUND CASH 50000", ExternalApiJobTest.lastOperation(server, session));
        // Completed, its receipt step (no fiscal module: nothing to print) ends in the refund's success dialog.
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.refund_success)));
        assertTrue(ExternalApiJobTest.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.refund_success)));
    }
}
