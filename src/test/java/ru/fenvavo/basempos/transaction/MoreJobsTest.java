package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;
import ixrarex.payment.*;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Further jobs of a signed-in terminal: a listed payment's cancel, the keys, the report. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private String session;

    /** Signed in on the stand-in, one card payment of 123.45 made. */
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
     * J21: the listed payment's details offer its cancel, which asks to confirm the reversal; confirmed,
     * the reversal of its amount is registered, the stand-in reverses the payment and the app says it was cancelled.
     */
    @Test
    public void aListedPaymentsCancelReversesIt() throws Exception {
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        String cancel = screen.getString(R.string.card_payment_transaction_fragment_filling_strategy_impl_cancel_operation);
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), cancel).performClick();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.reversalButton) != null);
        TextView asked = screen.findViewById(R.id.custom_dialog_content);
        assertEquals(screen.getString(R.string.reversal_dialogs_confirm_operation_cancelation), asked.getText().toString());
        screen.findViewById(R.id.reversalButton).performClick();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.custom_reversal_success_dialog_reversal_description) != null);
        TextView told = screen.findViewById(R.id.custom_reversal_success_dialog_reversal_description);
        assertEquals(screen.getString(R.string.successful_reversal_dialog_creator_successful_operation_cancellation_card), told.getText().toString());
        String day = ExternalApiJobTest.post(server, "GetOperations", "\"Session\":\"" + session + "\"").toString();
        assertTrue(day, day.contains("\"@tp\":\"PAYMENT\",\"@sm\":12345,\"@cr\":\"643\",\"@st\":\"7\""));
        // Its Finish closes the dialog and the details: the list is shown again.
        screen.findViewById(R.id.custom_reversal_success_dialog_reversal_button).performClick();
        ExternalApiJobTest.idle();
        assertTrue(screen.findViewById(R.id.custom_reversal_success_dialog_reversal_button) == null && screen.findViewById(R.id.viewpager).isShown());
    }

    /**
     * Its error path: the stand-in has reversed the payment already and refuses the cancel; the failure
     * dialog shows its answer, and Done closes it on the details, still signed in.
     */
    @Test
    public void aRefusedCancelsDoneKeepsTheSession() throws Exception {
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        String cancel = screen.getString(R.string.card_payment_transaction_fragment_filling_strategy_impl_cancel_operation);
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), cancel).performClick();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.reversalButton) != null);
        ExternalApiJobTest.post(server, "ReversalRegister", "\"Session\":\"" + session + "\",\"RRN\":\"000000000001\"");
        screen.findViewById(R.id.reversalButton).performClick();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.revertButton) != null);
        assertTrue(((TextView) screen.findViewById(R.id.custom_dialog_content)).getText().toString().startsWith("023: "));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.findViewById(R.id.revertButton).performClick();
        ExternalApiJobTest.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(screen.findViewById(R.id.revertButton));
    }

    /** Its error path with no answer: the stand-in stops before the cancel is confirmed; the failure dialog says so. */
    @Test
    public void aCancelTheServerDoesNotAnswerShowsItsFailure() throws Exception {
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        String cancel = screen.getString(R.string.card_payment_transaction_fragment_filling_strategy_impl_cancel_operation);
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), cancel).performClick();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.reversalButton) != null);
        server.stop();
        screen.findViewById(R.id.reversalButton).performClick();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.revertButton) != null);
        assertNotNull(screen.findViewById(R.id.revertButton));
        assertEquals(screen.getString(R.string.error_network_connection), ((TextView) screen.findViewById(R.id.custom_dialog_content)).getText().toString());
    }

    /** J21 on a terminal with the card reversal off (allowReversal): the confirmed cancel opens the payment's refund dialog instead. */
    @Test
    public void withTheReversalOffTheConfirmedCancelOffersTheRefund() throws Exception {
        AppBase.instance.getAppConfig().allowReversal = false;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        String cancel = screen.getString(R.string.card_payment_transaction_fragment_filling_strategy_impl_cancel_operation);
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), cancel).performClick();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.reversalButton) != null);
        screen.findViewById(R.id.reversalButton).performClick();
        ExternalApiJobTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull("the refund dialog", ShadowDialog.getLatestDialog());
        TextView amount = ShadowDialog.getLatestDialog().findViewById(R.id.refundAmountEditText);
        assertEquals("123.45", amount.getText().toString());
    }

    /** J24: Settings' keys update finds the terminal's reader, connects it and runs to the end. */
    @Test
    public void theTerminalKeysUpdateRunsWithTheChosenReader() throws Exception {
        AppBase.instance.getAppConfig().testMode = true; // the setting that shows its button
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.settings_update_terminal_keys_button).isShown());
        settings.findViewById(R.id.settings_update_terminal_keys_button).performClick();
        String completed = settings.getString(R.string.completed);
        ExternalApiJobTest.idleUntil(() -> settings.findViewById(R.id.custom_dialog_content) != null
                && completed.contentEquals(((TextView) settings.findViewById(R.id.custom_dialog_content)).getText()));
        assertEquals("FAKE_READER", AppBase.instance.coreClient.getCallbackRegistry().sessionStore.getTransactionCardReaderType().type.name());
        TextView shown = settings.findViewById(R.id.custom_dialog_content);
        assertEquals(settings.getString(R.string.completed), shown.getText().toString());
    }

    /** J25: Settings' reader update runs twice to its end (Settings closes): the second restarts the reader the first connected. */
    @Test
    public void theReaderUpdateRunsTwiceToItsEnd() throws Exception {
        for (int run = 0; run < 2; run++) {
            Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            settings.findViewById(R.id.settings_update_reader_button).performClick();
            ExternalApiJobTest.idleUntil(settings::isFinishing);
            assertTrue("run " + run, settings.isFinishing());
        }
    }

    /** J32: Settings' intermediate report asks the stand-in for the X report and lists the day's payment. */
    @Test
    public void theIntermediateReportListsTheDaysOperations() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_intermediate_report_button).performClick();
        ExternalApiJobTest.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("intermediateReportFragmentTag") != null);
        Fragment report = settings.getSupportFragmentManager().findFragmentByTag("intermediateReportFragmentTag");
        assertEquals(1, ((List<?>) report.getArguments().getSerializable("transactionsList")).size());
        // Back leaves the report for Settings' list, which stays open.
        settings.onBackPressed();
        ExternalApiJobTest.idle(8);
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("intermediateReportFragmentTag") == null && !settings.isFinishing());
    }

    /** J21: a reversal register sends the registration it was given before sending as its Rgid. */
    @Test
    public void aReversalRegisterSendsItsRegistration() {
        RequestConfig2.Builder model = new RequestConfig2.Builder();
        model.paymentMethod = PaymentMethod.CARD;
        model.options = ReaderModel2.FAKE_READER;
        ReversalRegisterRequest request = new ReversalRegisterRequest(new RequestConfig2(model));
        request.registrationId = 7;
        assertEquals("7", String.valueOf(com.google.gson.JsonParser.parseString(new JsonMapper().gson.toJson(request)).getAsJsonObject().get("Rgid")));
    }
}
