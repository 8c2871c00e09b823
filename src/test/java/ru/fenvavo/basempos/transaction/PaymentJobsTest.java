package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import ixrarex.payment.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.basempos.crash.CrashActivity;
import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.basempos.splash.SplashActivity;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.basempos.transaction.result.ResultActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** A signed-in terminal's screens: payment start, details, receipt resend, toolbar, crash screen, Settings' correction receipt. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private OperationActivity screen;

    /** Signed in on the stand-in, one card payment of 123.45 made, the main screen open. */
    @Before
    public void signIn() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.idle();
    }

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void theKeypadsAmountStartsACardPayment() throws Exception {
        for (String key : new String[] {"1", "2", "5", "0", "\u232b"}) {
            ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), key);
        }
        assertEquals("125.00 \u20bd", text(screen.findViewById(R.id.amount_and_currency_view)));
        screen.findViewById(R.id.pay_by_card_button).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CardTransactionFlowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("PAYMENT", String.valueOf(started.getSerializableExtra("TransactionType")));
        assertEquals(12500L, started.getSerializableExtra("Amount"));

        // The card flow starts the core's card payment with its view (PresenterEventRouter): the
        // reader search connects the terminal's one reader type (the stand-in's FAKE_READER), the card
        // read step gets the payment's access by card, the card is read and registered
        // (PaymentRegister), and the result screen opens.
        ReaderProvider.reader = null; // a card reader bound by an earlier test drives that test's core
        CardTransactionFlowActivity flow = ExternalApiJobTest.onFakeReader(started);
        ExternalApiJobTest.idleUntil(() -> shadowOf(flow).peekNextStartedActivity() != null);
        // Its step screens are not the bonus screen: they show no bonus buttons.
        assertNull(flow.findViewById(R.id.spendBonusesButton));
        assertEquals(CardOperationType.PAYMENT, AppBase.instance.coreClient.getCallbackRegistry().sessionStore.transactionValues.get("transactionType"));
        assertEquals("FAKE_READER", AppBase.instance.coreClient.getCallbackRegistry().sessionStore.getTransactionDevice().name);
        assertTrue(OperationAccessStore.getInstance().find("PAYMENT").access != null);
        Intent result = shadowOf(flow).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("PAYMENT", String.valueOf(result.getSerializableExtra("TransactionType")));
        // The stand-in approved it at its register: the payment holds the operation's RRN. The
        // customer's confirm (PaymentConfirm) came before the result: its answer starts the
        // payment's reversal period.
        assertEquals(12, AppBase.instance.sessionManager.rrn.length());
        assertTrue(AppBase.instance.sessionManager.reversalAvailabilityStartingPoint != null);
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("125.00", text(shown.findViewById(R.id.mainPaymentInfoCard_transactionAmount_text)));
        // Its card row shows (the card payment's), its bonus row not (no bonus amount).
        assertTrue(shown.findViewById(R.id.fragmentResultView_cardNumberTitle_text).isShown()
                && !shown.findViewById(R.id.mainPaymentInfoCard_bonusAccountAmountTitle_text).isShown());
        // and the payment's date (day, month, two-digit year) and time (24-hour clock).
        java.util.Date paid = AppBase.instance.sessionManager.transactionDate;
        assertEquals(new java.text.SimpleDateFormat("dd.MM.yy HH:mm").format(paid), text(shown.findViewById(R.id.mainPaymentInfoCard_paymentDate_text))
                + " " + text(shown.findViewById(R.id.mainPaymentInfoCard_paymentTime_text)));
        // Its receipt is sent again from the result screen for this payment.
        shown.findViewById(R.id.fragmentResultView_sendReceipt_button).performClick();
        Intent resend = shadowOf(shown).getNextStartedActivity();
        assertEquals(AppBase.instance.sessionManager.rrn, ((DeviceState) resend.getSerializableExtra("TransactionObject")).rrn);
        // J23: its Done (a second past the last tap) ends the payment and closes the result screen.
        ExternalApiJobTest.idle();
        shown.findViewById(R.id.fragmentResultView_completeTransaction_button).performClick();
        assertTrue(shown.isFinishing());
        // The operations tab then lists it (Done emptied the core's step queue the list's request reuses).
        RecyclerView list = ExternalApiJobTest.operationsTab(screen);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(list).contains("125.00"));
        assertTrue(ExternalApiJobTest.texts(list).contains("125.00"));
    }

    /** J11: a card verified by signature (with signing on) opens the signature pad, which back does not leave; signed, the payment is confirmed. */
    @Test
    public void aCardPaymentIsSignedOnThePad() throws Exception {
        AppBase.instance.getAppConfig().signEnabled = true;
        Intent start = new Intent(screen, CardTransactionFlowActivity.class)
                .putExtra("TransactionType", CardOperationType.PAYMENT).putExtra("Amount", 12500L);
        ReaderProvider.reader = null;
        CardTransactionFlowActivity flow = ExternalApiJobTest.onFakeReader(start);
        ExternalApiJobTest.idleUntil(() -> shadowOf(flow).peekNextStartedActivity() != null);
        Intent sign = shadowOf(flow).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        SignActivity pad = Robolectric.buildActivity(SignActivity.class, sign).setup().get();
        // Back keeps the pad: the registered payment waits for its confirm.
        pad.onBackPressed();
        assertFalse(pad.isFinishing());
        View drawn = pad.findViewById(R.id.sign_pad);
        drawn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        drawn.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 25, 25, 0));
        pad.findViewById(R.id.sign_confirm_button).performClick();
        ExternalApiJobTest.idleUntil(() -> shadowOf(pad).peekNextStartedActivity() != null);
        assertEquals(ResultActivity.class.getName(), shadowOf(pad).getNextStartedActivity().getComponent().getClassName());
    }

    /** With the fiscal module mandatory, a card payment first offers the printer registration, skipping it or leaving; OK closes the payment. */
    @Test
    public void aCardPaymentWithTheFiscalModuleMandatoryMayBeLeft() throws Exception {
        AppBase.instance.getAppConfig().featureOverride = true;
        Intent start = new Intent(screen, CardTransactionFlowActivity.class)
                .putExtra("TransactionType", CardOperationType.PAYMENT).putExtra("Amount", 12500L);
        ReaderProvider.reader = null;
        CardTransactionFlowActivity flow = ExternalApiJobTest.onFakeReader(start);
        ExternalApiJobTest.idleUntil(() -> flow.findViewById(R.id.continueButton) != null);
        assertEquals(flow.getString(R.string.registration_printer_title), text(flow.findViewById(R.id.custom_dialog_title)));
        flow.findViewById(R.id.custom_dialog_accept_button).performClick();
        assertTrue(flow.isFinishing());
        // The next one skipped ("Continue without fiscal module"), it runs to its result.
        CardTransactionFlowActivity skipped = ExternalApiJobTest.onFakeReader(start);
        ExternalApiJobTest.idleUntil(() -> skipped.findViewById(R.id.continueButton) != null);
        skipped.findViewById(R.id.continueButton).performClick();
        ExternalApiJobTest.idleUntil(() -> shadowOf(skipped).peekNextStartedActivity() != null);
        assertEquals(ResultActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
    }

    /** A cash payment with the fiscal module mandatory asks for the printer registration too, but offers no skip; OK closes it. */
    @Test
    public void aCashPaymentWithTheFiscalModuleMandatoryOffersNoSkip() throws Exception {
        AppBase.instance.getAppConfig().featureOverride = true;
        Intent start = new Intent(screen, CashPaymentActivity.class).putExtra("Amount", 12500L);
        CashPaymentActivity cash = Robolectric.buildActivity(CashPaymentActivity.class, start).setup().get();
        ExternalApiJobTest.idleUntil(() -> cash.findViewById(R.id.custom_dialog_accept_button) != null);
        assertEquals(cash.getString(R.string.registration_printer_title), text(cash.findViewById(R.id.custom_dialog_title)));
        assertNull(cash.findViewById(R.id.continueButton));
        cash.findViewById(R.id.custom_dialog_accept_button).performClick();
        assertTrue(cash.isFinishing());
    }

    /** The details of the listed payment; their send receipt opens its resend, which sends only to a valid address. */
    @Test
    public void aListedPaymentsDetailsAndReceiptResend() throws Exception {
        ExternalApiJobTest.openFirstOperation(screen);
        assertEquals("123.45 \u20bd", text(screen.findViewById(R.id.card_amount_field)));
        assertEquals("1111", text(screen.findViewById(R.id.card_card_number_last_digits_field)));
        String rrn = text(screen.findViewById(R.id.transaction_authcode_tv));
        assertEquals(12, rrn.length());

        ExternalApiJobTest.button(screen.getWindow().getDecorView(), screen.getString(R.string.receipt_sending_title)).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResendCheckActivity.class.getName(), intent.getComponent().getClassName());
        ResendCheckActivity resend = Robolectric.buildActivity(ResendCheckActivity.class, intent).setup().get();
        assertEquals(rrn, resend.transaction.rrn);
        resend.emailField.setText("buyer@mail");
        resend.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(resend.getString(R.string.bad_email), text(resend.findViewById(R.id.custom_dialog_content)));
    }

    @Test
    public void theToolbarOpensSettingsAndTheContactCentre() {
        assertTrue(screen.findViewById(R.id.action_settings).isShown() && screen.findViewById(R.id.action_call).isShown());
        screen.findViewById(R.id.action_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.action_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.custom_call_dialog_call_contact_center), text(screen.findViewById(R.id.custom_dialog_title)));
        // Its Call dials the centre's number (a "tel:" address, as a call needs).
        shadowOf(screen.getApplication()).grantPermissions("android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE");
        screen.findViewById(R.id.callButton).performClick();
        assertEquals("tel", shadowOf(screen).getNextStartedActivity().getData().getScheme());
    }

    /**
     * A crash behind the main screen opens the crash screen; its report failed, Continue hides Exit;
     * its Send logs sends them (the stand-in answers), and the success dialog's Close leaves the screen open with Exit back, which starts the app again.
     */
    @Test
    public void aCrashOpensTheCrashScreenThatRestarts() throws Exception {
        Thread failing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        failing.start();
        failing.join();
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());
        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, crash.putExtra("SendLogsResultKey", false)).setup().get();
        ExternalApiJobTest.idle();
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), screen.getString(R.string.continue_button_text)).performClick();
        ExternalApiJobTest.idle();
        View exit = screen.findViewById(R.id.crash_exit_button);
        // Exit is hidden at once but reads VISIBLE until its fade-out (a frame-driven transition) ends.
        ExternalApiJobTest.idleUntil(() -> exit.getVisibility() != View.VISIBLE && !exit.isEnabled());
        assertTrue(exit.getVisibility() != View.VISIBLE && !exit.isEnabled());
        // Send logs posts them to the stand-in, whose answer tells the screen they were sent.
        screen.findViewById(R.id.crash_send_logs_button).performClick();
        String close = screen.getString(R.string.close_button);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.button(screen.getWindow().getDecorView(), close) != null);
        assertTrue(ExternalApiJobTest.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.send_logs_dialog_success_description)));
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), close).performClick();
        ExternalApiJobTest.idleUntil(() -> exit.getVisibility() == View.VISIBLE && exit.isEnabled());
        assertTrue(exit.getVisibility() == View.VISIBLE && exit.isEnabled() && !screen.isFinishing());
        exit.performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyCorrectionReceiptAsksForItsFields() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_correction_receipt_button).performClick();
        ExternalApiJobTest.idle();
        settings.findViewById(R.id.correction_receipt_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.getString(R.string.fragment_settings_correction_receipt_empty_data_dialog_content),
                text(settings.findViewById(R.id.custom_dialog_content)));
    }

    /** J11's reader configuration from an access configuration of single keys with no TPMK: the TPK it has is kept. */
    @Test
    public void aReaderConfigurationOfSingleKeysWithoutATpmkKeepsItsTpk() {
        PaymentConfig.Builder config = new PaymentConfig.Builder();
        config.kernelConfig = new KernelConfig();
        config.kernelConfig.pinMode = PinMode.values()[0];
        config.kernelConfig.processingItems = java.util.Collections.emptyList();
        config.cvmConfig = new RequestConfig3.Builder().build();
        config.limitsConfig = new LimitsConfig();
        config.limitsConfig.tpk = new KeyMaterial();
        config.limitsConfig.tpk.keyValue = "0123456789ABCDEF";
        SignDevice reader = (SignDevice) java.lang.reflect.Proxy.newProxyInstance(SignDevice.class.getClassLoader(),
                new Class<?>[] {SignDevice.class}, (proxy, method, args) -> false);
        ConfigRequest request = new TerminalConfigBuilder(new DisconnectHelper(reader), ReaderModel2.FAKE_READER, "1",
                new CurrencyFormatData(643, 2, "RUB", null, null, null, null, null), CardOperationType.PAYMENT, new PaymentConfig(config)).build();
        assertEquals(java.util.Collections.singleton(KeyType.TPK), request.keyMap.keySet());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString().replaceAll("[\u202a-\u202e]", "");
    }
}
