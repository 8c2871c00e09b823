package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import com.google.gson.JsonParser;
import ixrarex.payment.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.basempos.transaction.result.ResultActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Jobs on the device: Settings' reader firmware and keys updates and store application, a Spire PIN pad's search, a card payment and refund on the test reader. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private String session;

    @Before
    public void signIn() throws Exception {
        ExternalApiJobTest.start(server);
        // The terminal is offered the Spire PIN pad (ReaderTypes, code 11) and ROAM_DATA (code 5)
        // besides FAKE_READER.
        session = ExternalApiJobTest.signInOnly(server, answer -> {
            answer.getAsJsonObject("ReaderTypes").getAsJsonArray("ReaderType").add(JsonParser.parseString("{\"Type\":\"11\",\"Text\":\"Spire\"}"));
            answer.getAsJsonObject("ReaderTypes").getAsJsonArray("ReaderType").add(JsonParser.parseString("{\"Type\":\"5\",\"Text\":\"RoamData\"}"));
        });
        // One card payment of 123.45, paid with the test reader's card.
        ExternalApiJobTest.post(server, "PaymentConfirm", "\"Session\":\"" + session + "\",\"Amount\":12345,\"PAN\":\"5268180000002619\"");
    }

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /**
     * J25: a firmware the host names in a card payment's access (another version than the reader's)
     * is fetched by the reader update (its reader connected, its access granted) through the
     * system's download manager.
     */
    @Test
    public void theReaderUpdateDownloadsTheFirmwareTheHostNames() throws Exception {
        server.offerFirmware("reader-fw", "2.0", "https://127.0.0.1/reader-fw-2.0");
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), "5");
        screen.findViewById(R.id.pay_by_card_button).performClick();
        ExternalApiJobTest.onFakeReader(shadowOf(screen).getNextStartedActivity());
        // The payment waits for the customer's confirm; it is left as a flow's reset leaves it (a core
        // with an unfinished queue does not queue the update's steps).
        AppBase.instance.coreClient.reset();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_update_reader_button).performClick();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.list(settings.getWindow().getDecorView()) != null);
        ExternalApiJobTest.choose(settings, ReaderModel2.FAKE_READER);
        DownloadManager downloads = (DownloadManager) settings.getSystemService("download");
        ExternalApiJobTest.idleUntil(() -> downloads.query(new DownloadManager.Query()).moveToFirst());
        assertEquals(CardOperationType.UPDATE_FIRMWARE, AppBase.instance.coreClient.getCallbackRegistry().sessionStore.getTransactionType());
        android.database.Cursor enqueued = downloads.query(new DownloadManager.Query());
        assertTrue(enqueued.moveToFirst());
        assertEquals("https://127.0.0.1/reader-fw-2.0", enqueued.getString(enqueued.getColumnIndex(DownloadManager.COLUMN_URI)));
        // Its completion is heard (the download manager's broadcast).
        assertTrue(shadowOf(settings.getApplication()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
        // J37: a completion the download manager does not mark successful fails the update, once.
        settings.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(PaymentError.DOWNLOAD_ERROR.getMessage()));
        assertFalse(shadowOf(settings.getApplication()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
        assertTrue(ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(PaymentError.DOWNLOAD_ERROR.getMessage()));
    }

    /**
     * J25: a reader update that gets no answer (the server gone) says it failed for want of the
     * network (UpdateResultTask), not the request's code "-3", which is its message.
     */
    @Test
    public void aReaderUpdateWithNoAnswerIsToldAsANetworkFailure() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        server.stop();
        settings.findViewById(R.id.settings_update_reader_button).performClick();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.list(settings.getWindow().getDecorView()) != null);
        ExternalApiJobTest.choose(settings, ReaderModel2.FAKE_READER);
        String failed = settings.getString(R.string.on_false_update_firmware_description);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(failed));
        String shown = ExternalApiJobTest.texts(settings.getWindow().getDecorView());
        assertTrue(shown, shown.contains(failed + "\n" + settings.getString(R.string.error_network_connection) + "\n"));
    }

    /**
     * J11: the Spire PIN pad chosen in the type choice (Bluetooth on), its search lists the paired pads it knows (none: the tree
     * names no Spire pad's name) and the reader step hears the list, so the payment asks to pair one.
     */
    @Test
    public void aSpirePinPadsSearchWithNoPadPairedAsksToPairOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH");
        BluetoothAdapter.getDefaultAdapter().enable();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CardTransactionFlowActivity.class)
                .putExtra("TransactionType", CardOperationType.PAYMENT).putExtra("Amount", 12500L);
        ReaderProvider.reader = null;
        Activity flow = ExternalApiJobTest.onReader(start, ReaderModel2.SPIRE);
        String pairing = flow.getString(R.string.no_pair_instruction_device_pairing);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains(pairing));
        assertTrue(ExternalApiJobTest.texts(flow.getWindow().getDecorView()), ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains(pairing));
    }

    /** J11: a Spire PIN pad, once connected, is loaded with the terminal's contact and contactless AIDs alike. */
    @Test
    public void aSpirePinPadIsLoadedWithTheContactlessAidsToo() throws Exception {
        BluetoothSpireTerminal pad = new BluetoothSpireTerminal(RuntimeEnvironment.getApplication(), null, new TerminalConfig2());
        pad.spireController.connected = true;
        TransactionParams2 contact = new TransactionParams2();
        contact.aid = "A0000000041010";
        contact.entryMode = CardEntryMode2.CONTACT;
        TransactionParams2 contactless = new TransactionParams2();
        contactless.aid = "A0000006581010";
        contactless.entryMode = CardEntryMode2.CONTACTLESS;
        pad.loadApplications(java.util.Collections.singletonList(contact), java.util.Collections.singletonList(contactless),
                new TransactionDefaults(), new SignCallbackAdapter(new CardErrorMapper(), null) {
                    @Override
                    public void onSuccess() { }
                });
        assertEquals(2, pad.spireController.aids.size());
    }

    /**
     * J11: a card payment on the app's fixed-data test reader (EmvTransactionReader, which the
     * reader connect runs for ROAM_DATA as the tree reads its switch): the card it reads is checked
     * (CardTransactionHandler.onReceiveCardData, with the operation's session settings) and the
     * payment is registered with its card number and approved.
     */
    @Test
    public void aCardPaymentOnTheTestReaderRegistersTheCardItRead() throws Exception {
        Activity flow = onTestReader(new Intent(RuntimeEnvironment.getApplication(), CardTransactionFlowActivity.class)
                .putExtra("TransactionType", CardOperationType.PAYMENT).putExtra("Amount", 12500L));
        com.google.gson.JsonObject paid = lastOperation();
        assertEquals(12500L, paid.get("@sm").getAsLong());
        assertEquals("5268182619", paid.getAsJsonObject("PIData").get("PAN").getAsString());
    }

    /**
     * J12: a listed card payment refunded on the test reader with the card it was paid with: the card
     * check's same-card rule for refunds (ErrorResolver) finds the read card's last digits in the
     * refunded payment's card, and the refund is registered and approved.
     */
    @Test
    public void aRefundOnTheTestReaderWithThePaymentsCardIsRegistered() throws Exception {
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.openFirstOperation(screen);
        ExternalApiJobTest.button(screen.getWindow().getDecorView(), screen.getString(R.string.card_payment_transaction_fragment_filling_strategy_impl_perform_callback)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.refundAmountEditText)).setText("20.00");
        dialog.findViewById(R.id.refundButton).performClick();
        ExternalApiJobTest.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        onTestReader(shadowOf(screen).getNextStartedActivity());
        com.google.gson.JsonObject refunded = lastOperation();
        assertEquals("REFUND 2000", refunded.get("@tp").getAsString() + " " + refunded.get("@sm").getAsLong());
    }

    /** J11: a card payment left by back at the reader type choice (the terminal's three types) drops its run: the next one, FAKE_READER chosen there, reaches its result. */
    @Test
    public void aCardPaymentLeftAtTheReaderTypeChoiceLeavesNoStepsBehind() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CardTransactionFlowActivity.class)
                .putExtra("TransactionType", CardOperationType.PAYMENT).putExtra("Amount", 12500L);
        ReaderProvider.reader = null;
        Activity left = Robolectric.buildActivity(CardTransactionFlowActivity.class, start).setup().get();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.list(left.getWindow().getDecorView()) != null);
        assertEquals(3, ExternalApiJobTest.list(left.getWindow().getDecorView()).getCount());
        left.onBackPressed();
        assertTrue(left.isFinishing());
        CardTransactionFlowActivity flow = ExternalApiJobTest.onFakeReader(start);
        ExternalApiJobTest.idleUntil(() -> shadowOf(flow).peekNextStartedActivity() != null);
        assertEquals(ResultActivity.class.getName(), shadowOf(flow).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the card flow on the test reader (ROAM_DATA chosen in the type choice, Bluetooth on); returns its screen once the card is approved. */
    private Activity onTestReader(Intent started) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH", "android.permission.RECORD_AUDIO");
        BluetoothAdapter.getDefaultAdapter().enable();
        ReaderProvider.reader = null;
        Activity flow = ExternalApiJobTest.onReader(started, ReaderModel2.ROAM_DATA);
        String approved = flow.getString(R.string.card_transaction_processing_online_confirmed_instruction_with_signature);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains(approved));
        assertTrue(ExternalApiJobTest.texts(flow.getWindow().getDecorView()), ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains(approved));
        return flow;
    }

    /** The stand-in's last operation of the day. */
    private com.google.gson.JsonObject lastOperation() throws Exception {
        com.google.gson.JsonArray day = ExternalApiJobTest.post(server, "GetOperations", "\"Session\":\"" + session + "\"").getAsJsonArray("Trans");
        return day.get(day.size() - 1).getAsJsonObject();
    }

    /** J24: on a phone whose terminal allows no reader type, the keys update says that it failed (no reader connects). */
    @Test
    public void theKeysUpdateWithNoReaderFails() throws Exception {
        AppBase.instance.coreClient.getCallbackRegistry().controller.dataStore.readerTypes.setReaderTypes(new java.util.ArrayList<>());
        AppBase.instance.getAppConfig().testMode = true; // the setting that shows its button
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.findViewById(R.id.settings_update_terminal_keys_button).isShown());
        settings.findViewById(R.id.settings_update_terminal_keys_button).performClick();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(settings.getString(R.string.error_main)));
        assertTrue(ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(settings.getString(R.string.error_main)));
    }

    /** J30: the store button opens the installed store application. */
    @Test
    public void theStoreButtonOpensTheStore() throws Exception {
        AppBase.instance.getAppConfig().allowSplitPay = true; // the setting that shows it
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "ru.fenvavo.store";
        launcher.activityInfo.name = "Launcher";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("ru.fenvavo.store"), launcher);
        assertTrue(settings.findViewById(R.id.settings_open_store_button).isShown());
        settings.findViewById(R.id.settings_open_store_button).performClick();
        ExternalApiJobTest.idle();
        assertEquals("ru.fenvavo.store", shadowOf(settings).getNextStartedActivity().getComponent().getPackageName());
    }

}
