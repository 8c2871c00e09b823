package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Spinner;
import com.google.gson.JsonObject;
import ixrarex.payment.AppBase;
import ixrarex.payment.DefaultTransactionEngine;
import ixrarex.payment.DeviceState;
import ixrarex.payment.OperationAccessStore;
import ixrarex.payment.PinMode;
import ixrarex.payment.ReaderModel2;
import ixrarex.payment.TransactionResponse2;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/**
 * A refund from the operations list: the listed card payment's details offer a refund, and the
 * amount typed in the refund dialog opens the card refund of that operation.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundJobTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private String session;
    private String rrn;

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** Signed in, one card payment of 123.45 made. */
    @Before
    public void signIn() throws Exception {
        ExternalApiJobTest.start(server);
        session = ExternalApiJobTest.signInOnly(server);
        rrn = ExternalApiJobTest.cardPayment(server, session).get("RRN").getAsString();
    }

    @Test
    public void aListedCardPaymentIsRefundedForTheAmountTyped() throws Exception {
        Intent started = refund("20.00");
        assertEquals(CardTransactionFlowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("REFUND", String.valueOf(started.getSerializableExtra("TransactionType")));
        assertEquals(2000L, started.getLongExtra("Amount", 0));
        assertTrue(rrn.equals(((DeviceState) started.getSerializableExtra("Transaction")).rrn));

        // The card refund's reader search connects the terminal's one reader type (the stand-in's
        // FAKE_READER) and keeps it as the device to use. Every title its screen shows, from its
        // start, while the card is asked for, to its end, is the refund's.
        ActivityController<CardTransactionFlowActivity> screen = Robolectric.buildActivity(CardTransactionFlowActivity.class, started);
        CardTransactionFlowActivity flow = screen.create().get();
        Set<String> titles = new HashSet<>(Collections.singleton(flow.titleView.getText().toString()));
        flow.titleView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) { }
            public void onTextChanged(CharSequence text, int start, int before, int count) { }
            public void afterTextChanged(Editable text) { titles.add(text.toString()); }
        });
        screen.start().postCreate(null).resume().visible();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains(flow.getString(R.string.refund_card_success)));
        assertEquals(Collections.singleton(flow.getString(R.string.card_refund_toolbar_title)), titles);
        assertEquals("FAKE_READER", AppBase.instance.coreClient.getCallbackRegistry().sessionStore.getTransactionDevice().name);
        // Its card read step asks the stand-in for the refund's access by card (GetOperationAccess)
        // and keeps it for the card run.
        assertTrue(OperationAccessStore.getInstance().find("REFUND").access != null);
        // The answer's PIN mode is read by its label (the client configuration's adapters).
        assertEquals(PinMode.PIN_SIGN, OperationAccessStore.getInstance().find("REFUND").kernelConfig.pinMode);
        // The card run builds the reader's configuration in the operation's currency (the terminal's).
        TransactionResponse2 run = ((DefaultTransactionEngine) AppBase.instance.coreClient.getCallbackRegistry().controller.transactionHandler.engine).activeTransaction.response;
        assertEquals(Integer.valueOf(ProcessingServer.CURRENCY), run.terminal.code);
        assertTrue(run.schema != null);
        // The run's reader model, which its register sends, is the reader chosen, not the phone's.
        assertEquals(ReaderModel2.FAKE_READER, run.amountInfo);
        // The card read on FAKE_READER goes online: the stand-in books the refund against the listed
        // payment (OriginalRefundRegister) and its answer ends the card flow in the refund's success dialog.
        JsonObject original = post("PaymentStatus", "\"Session\":\"" + session + "\",\"RRN\":\"" + rrn + "\"");
        JsonObject booked = post("RefundStatus", "\"Session\":\"" + session + "\",\"TransNum\":\"" + (original.get("TransNum").getAsInt() + 1) + "\"");
        assertEquals(2000L, booked.get("Amount").getAsLong());
        assertEquals(booked.get("RRN").getAsString(), AppBase.instance.sessionManager.rrn);
        // The customer's confirm (RefundConfirm) came before the success dialog: its answer starts
        // the refund's reversal period.
        assertTrue(AppBase.instance.sessionManager.reversalAvailabilityStartingPoint != null);
        assertTrue(ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains(flow.getString(R.string.refund_card_success)));
    }

    /** J20 error path: a refund above what is left of the payment is refused by the server, whose answer the card flow shows. */
    @Test
    public void aRefundAboveThePaymentFailsWithTheServersAnswer() throws Exception {
        CardTransactionFlowActivity flow = ExternalApiJobTest.onFakeReader(refund("200.00"));
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains("023: Refund above the original: 12345 left"));
        assertTrue(ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains("023: Refund above the original: 12345 left"));
        assertFalse(ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains(flow.getString(R.string.refund_card_success)));
    }

    /** A refund amount of zero typed turns the dialog's Refund off (AmountTextWatcher). */
    @Test
    public void aZeroRefundIsNotOffered() throws Exception {
        Dialog dialog = refundDialog(Robolectric.buildActivity(OperationActivity.class).setup().get());
        ((EditText) dialog.findViewById(R.id.refundAmountEditText)).setText("0.00");
        assertFalse(dialog.findViewById(R.id.refundButton).isEnabled());
    }

    /**
     * With the terminal's refund confirmation on, a refund of another amount asks for its accounting subject and tax rate
     * (RefundClickListener, ConfirmClickListener2): with none chosen it marks both; chosen, the card refund opens with the goods line.
     */
    @Test
    public void aConfirmedRefundAsksForItsSubjectAndTaxRate() throws Exception {
        AppBase.instance.getAppConfig().refundConfirmationEnabled = true;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        Dialog dialog = refundDialog(screen);
        ((EditText) dialog.findViewById(R.id.refundAmountEditText)).setText("20.00");
        dialog.findViewById(R.id.refundButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.performRefundButton).performClick();
        assertTrue(confirm.findViewById(R.id.dialogSubjectSpinnerError).isShown() && confirm.findViewById(R.id.dialogTaxRateSpinnerError).isShown());
        // The subject alone chosen, the tax rate is still asked for.
        ((Spinner) confirm.findViewById(R.id.accountingSubjectSpinner)).setSelection(1);
        ExternalApiJobTest.idle(); // past the button's one tap a second
        confirm.findViewById(R.id.performRefundButton).performClick();
        assertTrue(!confirm.findViewById(R.id.dialogSubjectSpinnerError).isShown() && confirm.findViewById(R.id.dialogTaxRateSpinnerError).isShown());
        ((Spinner) confirm.findViewById(R.id.taxRateSpinner)).setSelection(1);
        ExternalApiJobTest.idle();
        confirm.findViewById(R.id.performRefundButton).performClick();
        ExternalApiJobTest.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CardTransactionFlowActivity.class.getName() + " 2000 1", started.getComponent().getClassName() + " "
                + started.getLongExtra("Amount", 0) + " " + ((List<?>) started.getSerializableExtra("GoodsData")).size());
    }

    /** Opens the listed payment's refund dialog on this screen; returns it. */
    private static Dialog refundDialog(OperationActivity screen) throws Exception {
        ExternalApiJobTest.openFirstOperation(screen);
        String refund = screen.getString(R.string.card_payment_transaction_fragment_filling_strategy_impl_perform_callback);
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), refund).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the listed payment's refund dialog, types the amount and returns the screen the refund starts. */
    private Intent refund(String amount) throws Exception {
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        Dialog dialog = refundDialog(screen);
        // The card's partial and original refunds (the stand-in's CARD operations) let the amount be typed.
        assertTrue(dialog.findViewById(R.id.refundAmountEditText).isEnabled());
        ((EditText) dialog.findViewById(R.id.refundAmountEditText)).setText(amount);
        dialog.findViewById(R.id.refundButton).performClick();
        ExternalApiJobTest.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private JsonObject post(String method, String fields) throws Exception {
        return ExternalApiJobTest.post(server, method, fields);
    }
}
