package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import com.google.gson.JsonParser;
import ixrarex.payment.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Jobs on the device: Settings' reader firmware and keys updates and store application, a Spire PIN pad's search. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @Before
    public void signIn() throws Exception {
        ExternalApiJobTest.start(server);
        // The terminal is offered the Spire PIN pad (ReaderTypes, code 11) besides FAKE_READER.
        ExternalApiJobTest.cardPayment(server, ExternalApiJobTest.signInOnly(server, answer -> answer.getAsJsonObject("ReaderTypes")
                .getAsJsonArray("ReaderType").add(JsonParser.parseString("{\"Type\":\"11\",\"Text\":\"Spire\"}"))));
        CardReaderTypeHolder.getInstance().saveType(null, ReaderModel2.FAKE_READER);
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
     * J11: the Spire PIN pad chosen (Bluetooth on), its search lists the paired pads it knows (none: the tree
     * names no Spire pad's name) and the reader step hears the list, so the payment asks to pair one.
     */
    @Test
    public void aSpirePinPadsSearchWithNoPadPairedAsksToPairOne() throws Exception {
        CardReaderTypeHolder.getInstance().saveType(null, ReaderModel2.SPIRE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH");
        BluetoothAdapter.getDefaultAdapter().enable();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CardTransactionFlowActivity.class)
                .putExtra("TransactionType", CardOperationType.PAYMENT).putExtra("Amount", 12500L);
        ReaderProvider.reader = null;
        Activity flow = Robolectric.buildActivity(CardTransactionFlowActivity.class, start).setup().get();
        String pairing = flow.getString(R.string.no_pair_instruction_device_pairing);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains(pairing));
        assertTrue(ExternalApiJobTest.texts(flow.getWindow().getDecorView()), ExternalApiJobTest.texts(flow.getWindow().getDecorView()).contains(pairing));
    }

    /** J24: on a phone with no reader chosen, the keys update says that it failed (no reader connects). */
    @Test
    public void theKeysUpdateWithNoReaderFails() throws Exception {
        CardReaderTypeHolder.getInstance().clear();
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
