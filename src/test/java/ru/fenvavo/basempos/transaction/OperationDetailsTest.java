/*
 * Checks what a listed operation's details offer and show. Each test signs in on an in-process
 * ProcessingServer and shapes the day with direct posts, such as a partial refund, a reversal or a
 * card payment with an instrument's operations trimmed. It then opens a row and reads the details'
 * texts. Rows are opened either through ExternalApiJobTest.openFirstOperation or by dispatching a
 * down/up touch pair at a row's top plus 5 pixels. The helper offered folds both buttons into one
 * "refund X, cancel Y" string, so a single assertEquals checks the pair. The receipt tests press
 * the printer button, wait for a fragment whose arguments carry "Html", then go back.
 */
package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.google.gson.JsonPrimitive;
import ixrarex.payment.AppBase;
import ixrarex.payment.WebViewFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** A listed payment's details offer what is left to do with it: a refund while some is left, a cancel until one. */
@RunWith(RobolectricTestRunner.class)
public class OperationDetailsTest {

    /**
     * A new server per test, since JUnit builds a new instance for each test method.
     */
    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void aPartlyRefundedPaymentOffersARefundButNoCancel() throws Exception {
        ExternalApiJobTest.start(server);
        String session = ExternalApiJobTest.signIn(server);
        // A refund of 1000 against transaction "1" leaves the payment partly refunded, the case
        // the test name describes.
        ExternalApiJobTest.post(server, "RefundConfirm", "\"Session\":\"" + session + "\",\"TransNum\":\"1\",\"Amount\":1000");
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        RecyclerView list = ExternalApiJobTest.operationsTab(screen);
        // Two rows are expected: the payment and its refund.
        ExternalApiJobTest.idleUntil(() -> list.getChildCount() == 2);
        // Taps only the row showing 123.45, the payment; the refund row is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ExternalApiJobTest.texts(row).contains("123.45")) {
                // A down at time 0 and an up at time 10 at the same point form a tap; x 10 and the
                // row's top plus 5 keep it inside the row.
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, row.getTop() + 5, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));
            }
        }
        // The amount field appears only once the details are drawn.
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.card_amount_field) != null);
        assertEquals("refund true, cancel false", offered(screen));
        // J22: the listed refund opens its own details, a refund's.
        OperationActivity again = Robolectric.buildActivity(OperationActivity.class).setup().get();
        RecyclerView rows = ExternalApiJobTest.operationsTab(again);
        ExternalApiJobTest.idleUntil(() -> rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The row without 123.45 is the refund.
            if (!ExternalApiJobTest.texts(row).contains("123.45")) {
                rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, row.getTop() + 5, 0));
                rows.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));
            }
        }
        // The icon holder marks that the refund's details are loaded.
        ExternalApiJobTest.idleUntil(() -> again.findViewById(R.id.transaction_icon_holder) != null);
        // Texts are read from the details fragment's own view, not the whole window, so list rows
        // cannot match.
        View details = again.getSupportFragmentManager().findFragmentById(R.id.operation_fragment_container).getView();
        assertTrue(ExternalApiJobTest.texts(details).contains(again.getString(R.string.operation_localization_utils_callback)));
    }

    /** A terminal whose card operations leave out the refund to the original offers a listed card payment's cancel, no refund. */
    @Test
    public void withoutTheOriginalRefundOnlyTheCancelIsOffered() throws Exception {
        ExternalApiJobTest.start(server);
        // The signInOnly callback edits the sign-in answer, removing "ORIGINAL_REFUND" from the
        // first payment instrument's operations before the card payment is made with that session.
        ExternalApiJobTest.cardPayment(server, ExternalApiJobTest.signInOnly(server, answer -> answer.getAsJsonArray("PaymentInstruments")
                .get(0).getAsJsonObject().getAsJsonArray("operations").remove(new JsonPrimitive("ORIGINAL_REFUND"))));
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        assertEquals("refund false, cancel true", offered(screen));
    }

    /** Whether the details shown offer a refund and a cancel. */
    private static String offered(OperationActivity screen) {
        // Collects every text in the window, so a button counts as offered if its label appears
        // anywhere there.
        String shown = ExternalApiJobTest.texts(screen.getWindow().getDecorView());
        String refund = screen.getString(R.string.card_payment_transaction_fragment_filling_strategy_impl_perform_callback);
        String cancel = screen.getString(R.string.card_payment_transaction_fragment_filling_strategy_impl_cancel_operation);
        // The partly refunded payment, for example, yields "refund true, cancel false".
        return "refund " + shown.contains(refund) + ", cancel " + shown.contains(cancel);
    }

    /** A listed card cancel's details show the card it was made with, under the cancel mark. */
    @Test
    public void aListedCardCancelShowsItsCard() throws Exception {
        ExternalApiJobTest.start(server);
        String session = ExternalApiJobTest.signIn(server);
        // Reversing the payment by its RRN adds a cancel row to the day.
        ExternalApiJobTest.post(server, "ReversalRegister", "\"Session\":\"" + session + "\",\"RRN\":\"000000000001\"");
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        RecyclerView list = ExternalApiJobTest.operationsTab(screen);
        ExternalApiJobTest.idleUntil(() -> list.getChildCount() == 2);
        // The cancel is listed after the payment.
        View row = list.getChildAt(1);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.transaction_icon_holder) != null);
        assertTrue(ExternalApiJobTest.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.operation_localization_utils_cancelation)));
        ImageView mark = screen.findViewById(R.id.transaction_icon_holder);
        // Compares the drawable's source resource, since the image view holds only the inflated
        // drawable.
        assertEquals(R.drawable.cancel, shadowOf(mark.getDrawable()).getCreatedFromResId());
        // The front card container is the card shown under the cancel mark.
        assertNotNull(screen.findViewById(R.id.front_card_container));
    }

    /** J22: a listed payment's details show its receipt as the server keeps it, and offer to send it; back from the receipt, the details again. */
    @Test
    public void aListedPaymentShowsItsReceipt() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        View details = screen.getWindow().getDecorView();
        // Sending is only checked for; the printer button is the one pressed.
        assertNotNull(ExternalApiJobTest.button(details, screen.getString(R.string.receipt_sending_title)));
        ExternalApiJobTest.button(details, screen.getString(R.string.transaction_printer_title)).performClick();
        ExternalApiJobTest.idleUntil(() -> {
            // Both null checks are needed because the container holds other fragments, some
            // without arguments, until the receipt replaces them.
            Fragment receipt = screen.getSupportFragmentManager().findFragmentById(R.id.operation_fragment_container);
            return receipt != null && receipt.getArguments() != null && receipt.getArguments().getString("Html") != null;
        });
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.operation_fragment_container);
        assertTrue(shown.getArguments().getString("Html").contains("RRN "));
        // Its back returns to the details, which set their toolbar again (the receipt's close cleared it).
        screen.onBackPressed();
        // Waits both for the receipt to leave the container and for the details to show the call
        // item again.
        ExternalApiJobTest.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.operation_fragment_container) != shown
                && screen.toolbarState.callShown);
        assertTrue(screen.toolbarState.callShown);
    }

    /** With the list's toolbar filter on, back from a details' receipt the details keep the filter, which opens its dialog. */
    @Test
    public void theToolbarFilterIsBackAfterADetailsReceipt() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        // Set before the screen is built, after sign-in.
        AppBase.instance.getAppConfig().toolbarFilterEnabled = true;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), screen.getString(R.string.transaction_printer_title)).performClick();
        // Waits for the receipt's web view fragment to take the container.
        ExternalApiJobTest.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.operation_fragment_container) instanceof WebViewFragment);
        screen.onBackPressed();
        ExternalApiJobTest.idleUntil(() -> !(screen.getSupportFragmentManager().findFragmentById(R.id.operation_fragment_container) instanceof WebViewFragment));
        assertTrue(screen.findViewById(R.id.action_filter).isShown());
        screen.findViewById(R.id.action_filter).performClick();
        ExternalApiJobTest.idle();
        // doButton belongs to the filter dialog, so its presence shows the filter opened.
        assertNotNull(screen.findViewById(R.id.doButton));
    }
}
