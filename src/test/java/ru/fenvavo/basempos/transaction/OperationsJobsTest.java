package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.google.gson.JsonObject;
import ixrarex.payment.AbstractLocationTask;
import ixrarex.payment.ActiveTransaction;
import ixrarex.payment.AppBase;
import ixrarex.payment.ButtonGroup;
import ixrarex.payment.CashFlow;
import ixrarex.payment.DefaultTransactionEngine;
import ixrarex.payment.DefaultTransactionHandler;
import ixrarex.payment.InterfaceManager;
import ixrarex.payment.KernelAdapter;
import ixrarex.payment.NamedValue;
import ixrarex.payment.OperationType;
import ixrarex.payment.OperationsListFragment;
import ixrarex.payment.PaymentComponent;
import ixrarex.payment.PaymentMethod;
import ixrarex.payment.TransactionController;
import ixrarex.payment.ViewSlotBuilder;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.basempos.transaction.result.ResultActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The operations list, close day and a cash payment, from the app's screens to the processing server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OperationsJobsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private String session;

    /** A signed-in terminal that took one card payment of 123.45 on the stand-in. */
    @Before
    public void signInAndPay() throws Exception {
        ExternalApiJobTest.start(server);
        session = ExternalApiJobTest.signIn(server);
    }

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void theOperationsTabListsTheServersOperations() throws Exception {
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        RecyclerView list = ExternalApiJobTest.operationsTab(screen);
        ExternalApiJobTest.idleUntil(() -> list.getChildCount() > 0);
        // The stand-in took the app's session: no "receiving data" error.
        String error = screen.getString(R.string.show_transactions_fragment_receiving_data_error);
        assertFalse(ExternalApiJobTest.texts(screen.getWindow().getDecorView()).contains(error));
        assertEquals(1, list.getAdapter().getItemCount());
        String listed = ExternalApiJobTest.texts(list);
        assertTrue(listed, listed.contains("123.45") && listed.contains("411111******1111"));
        // A day shorter than a page loads once: no further page is asked for, and no progress stays over the list.
        ExternalApiJobTest.idle();
        assertFalse(screen.isDialogVisible());
        // The card filter is not offered (cardSearchFilterEnabled off, OperationsListFragment).
        assertFalse(screen.findViewById(R.id.card_search_filter_button).isShown());
    }

    @Test
    public void theFilterDialogOpensAndItsApplyReloadsTheList() throws Exception {
        AppBase.instance.getAppConfig().toolbarFilterEnabled = true;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.operationsTab(screen);
        ExternalApiJobTest.idle();
        screen.findViewById(R.id.action_filter).performClick();
        ExternalApiJobTest.idle();
        screen.findViewById(R.id.filterByCurrentOperDayCheckBox).performClick();
        screen.findViewById(R.id.doButton).performClick();
        Integer applied = R.drawable.toolbar_icon_filter_applied;
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.doButton) == null && applied.equals(screen.toolbarState.centerIcon)
                && ExternalApiJobTest.texts(screen.findViewById(R.id.transaction_list)).contains("123.45"));
        // The dialog is closed, its filter (the current day) is in force and the list reloaded with it.
        assertTrue(screen.findViewById(R.id.doButton) == null);
        assertEquals(Integer.valueOf(R.drawable.toolbar_icon_filter_applied), screen.toolbarState.centerIcon);
        assertTrue(ExternalApiJobTest.texts(screen.findViewById(R.id.transaction_list)).contains("123.45"));
        // The reload's loading overlay closed with its answer (it came up only after the sheet closed).
        assertFalse(screen.isDialogVisible());
    }

    /** The filter's Reset shows the defaults (the current-day box cleared), and its OK then applies no filter. */
    @Test
    public void theFilterResetShowsAndAppliesTheDefaults() throws Exception {
        AppBase.instance.getAppConfig().toolbarFilterEnabled = true;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.operationsTab(screen);
        ExternalApiJobTest.idle();
        screen.findViewById(R.id.action_filter).performClick();
        ExternalApiJobTest.idle();
        screen.findViewById(R.id.filterByCurrentOperDayCheckBox).performClick();
        screen.findViewById(R.id.doButton).performClick();
        ExternalApiJobTest.idle();
        screen.findViewById(R.id.action_filter).performClick();
        ExternalApiJobTest.idle();
        screen.findViewById(R.id.resetButton).performClick();
        ExternalApiJobTest.idle();
        assertFalse(((CheckBox) screen.findViewById(R.id.filterByCurrentOperDayCheckBox)).isChecked());
        ExternalApiJobTest.cardPayment(server, session);
        screen.findViewById(R.id.doButton).performClick();
        ExternalApiJobTest.idle();
        assertEquals(Integer.valueOf(R.drawable.toolbar_icon_filter_not_applied), screen.toolbarState.centerIcon);
        // The whole list loaded again: it holds the payment made meanwhile.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.transaction_list)).getAdapter().getItemCount());
    }

    /** A listed payment's cancel finished and the payment opened again, back never brings back its details from before the cancel, which offered it. */
    @Test
    public void afterACancelsFinishBackLeavesTheOldDetails() throws Exception {
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        String cancel = screen.getString(R.string.card_payment_transaction_fragment_filling_strategy_impl_cancel_operation);
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), cancel).performClick();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.reversalButton) != null);
        screen.findViewById(R.id.reversalButton).performClick();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.custom_reversal_success_dialog_reversal_button) != null);
        screen.findViewById(R.id.custom_reversal_success_dialog_reversal_button).performClick();
        ExternalApiJobTest.idle();
        // Finish leaves the reloaded list with no loading overlay over it.
        assertTrue(screen.findViewById(R.id.viewpager).isShown() && !screen.progressDialog.isShowing());
        ExternalApiJobTest.openFirstOperation(screen);
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.operation_fragment_container).isShown());
        screen.onBackPressed();
        ExternalApiJobTest.idle();
        assertNull(ExternalApiJobTest.button(screen.getWindow().getDecorView(), cancel));
        assertTrue(screen.findViewById(R.id.viewpager).isShown());
    }

    /** The filter's calendar (its period's start) closed brings the filter back; the filter's Close then leaves the list, the calendar not coming back. */
    @Test
    public void theFilterClosesAfterItsCalendar() throws Exception {
        AppBase.instance.getAppConfig().toolbarFilterEnabled = true;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.operationsTab(screen);
        ExternalApiJobTest.idle();
        screen.findViewById(R.id.action_filter).performClick();
        ExternalApiJobTest.idle();
        screen.findViewById(R.id.dateFrom).performClick();
        ExternalApiJobTest.idle();
        screen.findViewById(R.id.cancelButton).performClick();
        ExternalApiJobTest.idle();
        assertTrue(screen.findViewById(R.id.calendarView) == null && screen.findViewById(R.id.doButton) != null);
        screen.findViewById(R.id.cancelButton).performClick();
        ExternalApiJobTest.idle();
        assertTrue(screen.findViewById(R.id.calendarView) == null && screen.findViewById(R.id.doButton) == null);
    }

    /** A filter's switch row given no styles (ToggleButtonRow pads them with nulls) builds its buttons in the screen's own look. */
    @Test
    public void aSwitchRowWithoutStylesBuildsItsButtons() throws Exception {
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ArrayList<NamedValue<String>> items = new ArrayList<>();
        items.add(new NamedValue<>("today", "Today"));
        items.add(new NamedValue<>("choose", "Choose"));
        ButtonGroup row = new ViewSlotBuilder<String>().buildLayoutWithIndex(screen, new LinearLayout(screen), items,
                button -> { }, new ArrayList<>(), 1, false);
        assertEquals(2, row.members.size());
        assertTrue(row.members.get(1).isSelected() && "Choose".contentEquals(row.members.get(1).getText()));
    }

    /** J18: the card filter's read card (ReadCardActivity's answer) becomes the list's card filter. */
    @Test
    public void theCardFilterTakesTheCardRead() throws Exception {
        AppBase.instance.getAppConfig().toolbarFilterEnabled = true;
        AppBase.instance.getAppConfig().cardSearchFilterEnabled = true;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.operationsTab(screen);
        ExternalApiJobTest.idle();
        assertTrue(screen.findViewById(R.id.card_search_filter_button).isShown());
        screen.findViewById(R.id.card_search_filter_button).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("PanKey", "4111111111111111").putExtra("ExpDateKey", "2512"));
        OperationsListFragment list = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            list = page instanceof OperationsListFragment ? (OperationsListFragment) page : list;
        }
        assertEquals("4111111111111111", list.operationPresenter.dataStore.card.rawPan);
        // The filtered list's load lands here, not in the next test's Looper once the stand-in stops.
        ExternalApiJobTest.idle();
    }

    @Test
    public void closingTheDayShowsItsTotalsAndClosesTheServersDay() throws Exception {
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen.findViewById(R.id.settings_close_oper_day_button).performClick();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(screen.getWindow().getDecorView()).contains("123.45"));
        String shown = ExternalApiJobTest.texts(screen.getWindow().getDecorView());
        JsonObject day = operations();
        assertEquals(2, day.get("OperDayNum").getAsInt());
        assertEquals(0, day.get("TransNum").getAsInt());
        assertTrue(shown, shown.contains("123.45"));
    }

    @Test
    public void anExternalApplicationGetsTheOperationsList() throws Exception {
        Activity screen = ExternalApiJobTest.call("OPERATIONS_LIST", session,
                ",operationData:{filter:{transactionTypes:['PAYMENT']},params:{offset:0,limit:10}}");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(ExternalApiJobTest.answer(screen).contains("\"amount\":12345"));
        // A type the list does not know among the filter's is answered with the generic error (PaymentProcessTask).
        Activity unknown = ExternalApiJobTest.call("OPERATIONS_LIST", session,
                ",operationData:{filter:{transactionTypes:['PAYMENT','EXPENSE']},params:{offset:0,limit:10}}");
        assertEquals("{\"result\":{\"code\":1,\"description\":\"Error\"}}", ExternalApiJobTest.answer(unknown));
    }

    @Test
    public void aCashPaymentFromTheMainScreenIsConfirmedAndShowsItsResult() throws Exception {
        OperationActivity main = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.idle();
        for (String key : new String[] {"1", "2", "5", "0", "\u232b"}) {
            ExternalApiJobTest.tap(main.findViewById(R.id.numeric_keyboard_layout), key);
        }
        main.findViewById(R.id.pay_by_cash_button).performClick();
        Activity screen = Robolectric.buildActivity(CashPaymentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(ExternalApiJobTest.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.confirm_activity_executing_operation)));
        ExternalApiJobTest.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PaymentMethod.CASH, ((InterfaceManager) AppBase.instance.coreClient.base).sessionStore.getTransactionMoneyInteractionType());
        // Its amount was asked and its run started: the cash workflow shows it on the cash run.
        TransactionController core = AppBase.instance.coreClient.getCallbackRegistry().controller;
        ActiveTransaction run = ((DefaultTransactionEngine) ((DefaultTransactionHandler) core.transactionHandler).engine).activeTransaction;
        assertEquals(Long.valueOf(12500), run.response.amount);
        assertTrue(((AbstractLocationTask) run.workflow).internalHandler instanceof CashFlow);
        // The started run is the one the app's steps see; registered and then confirmed with the
        // server, it is in the stand-in's day.
        assertTrue(((PaymentComponent) ((KernelAdapter) core.kernelAdapter).component).store.view == run.workflow);
        assertEquals(OperationType.CONFIRM, ((AbstractLocationTask) run.workflow).state);
        assertEquals(2, operations().getAsJsonArray("Trans").size());
        Activity result = Robolectric.buildActivity(ResultActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(ExternalApiJobTest.texts(result.getWindow().getDecorView()).contains("125.00"));
        // A cash payment's result shows no card and no bonus rows (ResultViewFragment shows them for a card payment).
        assertFalse(result.findViewById(R.id.fragmentResultView_cardNumberTitle_text).isShown()
                || result.findViewById(R.id.mainPaymentInfoCard_bonusAccountAmountTitle_text).isShown());
        // The result screen is not left by back (only its Done ends the payment).
        result.onBackPressed();
        assertFalse(result.isFinishing());
    }

    /** J23: with the terminal's closeAfterResult the result screen closes itself, ending the payment; the next one runs as the first. */
    @Test
    public void theResultScreenClosesItselfAndTheNextPaymentRuns() throws Exception {
        AppBase.instance.getAppConfig().closeAfterResult = true;
        OperationActivity main = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.idle();
        for (int i = 0; i < 2; i++) {
            ExternalApiJobTest.tap(main.findViewById(R.id.numeric_keyboard_layout), "5");
            main.findViewById(R.id.pay_by_cash_button).performClick();
            Activity cash = Robolectric.buildActivity(CashPaymentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            ExternalApiJobTest.idleUntil(() -> shadowOf(cash).peekNextStartedActivity() != null);
            Activity result = Robolectric.buildActivity(ResultActivity.class, shadowOf(cash).getNextStartedActivity()).setup().get();
            ExternalApiJobTest.idleUntil(result::isFinishing);
            assertTrue(result.isFinishing());
        }
        assertEquals(3, operations().getAsJsonArray("Trans").size());
    }

    /** The stand-in's answer to the operations list request. */
    private JsonObject operations() throws Exception {
        return ExternalApiJobTest.postOk(server, "GetOperations", "\"Session\":\"" + session + "\"");
    }
}
