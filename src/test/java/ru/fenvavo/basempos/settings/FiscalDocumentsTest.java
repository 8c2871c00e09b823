package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.RequestManager;
import ixrarex.payment.WangPosPrinterDriver;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;
import ru.fenvavo.wangposprinterlibrary.WangPosFiscalController;

/** Settings' printer registration and fiscal documents on a WPOS-3's built-in WangPOS fiscal module. */
@RunWith(RobolectricTestRunner.class)
public class FiscalDocumentsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        server.stop();
        System.clearProperty("softpos.port");
        RequestManager.instance = null;
        DialogUtils.router = null;
        AppBase.instance = null;
    }

    @Test
    public void theRegisteredPrinterIsShownAndCanBeUnregistered() throws Exception {
        SettingsActivity settings = registered();
        Button registration = settings.findViewById(R.id.settings_registration_printer_button);
        View unregister = settings.findViewById(R.id.settings_unregister_printer_button);
        assertEquals(device().savedPrinterName, registration.getText().toString());
        assertEquals(View.VISIBLE, unregister.getVisibility());
        unregister.performClick();
        idle();
        assertEquals(settings.getString(R.string.registration_printer_title), registration.getText().toString());
        assertEquals(View.GONE, unregister.getVisibility());
    }

    @Test
    public void aCorrectionReceiptIsPrintedByTheFiscalModule() throws Exception {
        SettingsActivity settings = registered();
        settings.findViewById(R.id.settings_correction_receipt_button).performClick();
        idle();
        ((EditText) settings.findViewById(R.id.correction_amount)).setText("1500");
        ((EditText) settings.findViewById(R.id.doc_number)).setText("17");
        ((EditText) settings.findViewById(R.id.doc_description)).setText("order");
        ((Spinner) settings.findViewById(R.id.accounting_sign_spinner)).setSelection(1);
        idle();
        settings.findViewById(R.id.correction_receipt_button).performClick();
        idle();
        assertEquals(1, device().printed.size());
        assertTrue(device().printed.get(0).startsWith("CORRECTION OUTCOME"));
        assertTrue(device().printed.get(0).contains("BASIS 17 order"));
        assertEquals(settings.getString(R.string.correction_receipt_success), text(settings, R.id.custom_dialog_content));
    }

    @Test
    public void cashInAndOutArePrintedByTheFiscalModule() throws Exception {
        SettingsActivity settings = registered();
        settings.findViewById(R.id.settings_introduction_payout_button).performClick();
        idle();
        for (String key : new String[] {"1", "2", "5"}) {
            tap(settings.findViewById(R.id.numeric_keyboard_layout), key);
        }
        settings.findViewById(R.id.introduction_button).performClick();
        idle();
        settings.findViewById(R.id.payout_button).performClick();
        idle();
        assertEquals(2, device().printed.size());
        assertTrue(device().printed.get(0).startsWith("INTRODUCTION\nTOTAL 12500"));
        assertTrue(device().printed.get(1).startsWith("PAYOUT\nTOTAL 12500"));
        // The fiscal printer's result dialog for a receipt, with no printing error.
        assertEquals(settings.getString(R.string.transaction_printer_title), text(settings, R.id.custom_dialog_title));
        assertEquals("", text(settings, R.id.custom_dialog_content));
    }

    /** The day's operations: the sign-in's card payment. */
    @Test
    public void theReconciliationsArePrintedByTheFiscalModule() throws Exception {
        SettingsActivity settings = registered();
        settings.findViewById(R.id.settings_reconciliation_full_button).performClick();
        idle();
        assertEquals(settings.getString(R.string.full_report_check_success), text(settings, R.id.custom_dialog_content));
        settings.findViewById(R.id.settings_reconciliation_short_button).performClick();
        idle();
        assertEquals(settings.getString(R.string.short_report_check_success), text(settings, R.id.custom_dialog_content));
        assertEquals(2, device().printed.size());
        assertTrue(device().printed.get(1).matches("RECONCILIATION\n.* INCOMING 411111\\*{6}1111 123\\.45 .*\nCOUNT 1\n"));
    }

    /** Taps the key with this text under a keypad. */
    private static void tap(View keys, String key) {
        if (keys instanceof TextView && key.equals(((TextView) keys).getText().toString())) {
            keys.performClick();
        }
        for (int i = 0; keys instanceof ViewGroup && i < ((ViewGroup) keys).getChildCount(); i++) {
            tap(((ViewGroup) keys).getChildAt(i), key);
        }
    }

    private static String text(SettingsActivity settings, int id) {
        return ((TextView) settings.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /** Signs in, opens Settings on the WPOS-3 and registers its printer, which activates the fiscal module. */
    private SettingsActivity registered() throws Exception {
        server.start(0);
        System.setProperty("softpos.port", String.valueOf(server.getPort()));
        ExternalApiJobTest.signIn(server);
        // The main screen picks the session's currency, which the amounts below are typed in.
        Robolectric.buildActivity(OperationActivity.class).setup();
        idle();
        ShadowBuild.setModel("WPOS-3");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_registration_printer_button).performClick();
        idle();
        return settings;
    }

    private static WangPosFiscalController device() {
        return ((WangPosPrinterDriver) AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session).controller;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
