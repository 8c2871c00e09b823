package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import ixrarex.payment.AppBase;
import ixrarex.payment.OperationKind2;
import ixrarex.payment.WangPosPrinterDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;
import ru.fenvavo.wangposprinterlibrary.WangPosFiscalController;

/** Settings' fiscal reports on a WPOS-3, whose built-in WangPOS fiscal module prints them. */
@RunWith(RobolectricTestRunner.class)
public class FiscalReportsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** Also after another run of the core (the keys update), whose listener must not get the report. */
    @Test
    public void theXReportIsPrintedByTheRegisteredFiscalModule() throws Exception {
        SettingsActivity settings = registered(server);
        settings.findViewById(R.id.settings_update_terminal_keys_button).performClick();
        ExternalApiJobTest.idle();
        settings.findViewById(R.id.settings_report_x_button).performClick();
        ExternalApiJobTest.idle();
        assertEquals(1, device().printed.size());
        assertTrue(device().printed.get(0).startsWith("REPORT"));
        assertFalse(ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(settings.getString(R.string.unknown_printing_error)));
        // The fiscal printer's result dialog for a report.
        assertEquals(settings.getString(R.string.report_printer_title),
                ((TextView) settings.getWindow().getDecorView().findViewById(R.id.custom_dialog_title)).getText().toString());
    }

    @Test
    public void theZReportIsPrintedByTheRegisteredFiscalModule() throws Exception {
        SettingsActivity settings = registered(server);
        settings.findViewById(R.id.settings_report_z_button).performClick();
        ExternalApiJobTest.idle();
        assertEquals(1, device().printed.size());
        assertTrue(device().printed.get(0).startsWith("REPORT"));
        assertEquals(settings.getString(R.string.report_printer_title),
                ((TextView) settings.getWindow().getDecorView().findViewById(R.id.custom_dialog_title)).getText().toString());
    }

    /** A print's message before its print, with no texts (PrintSlipRunnable), is the progress dialog's default text. */
    @Test
    public void aPrintsMessageWithNoTextsShowsTheOperationRunning() throws Exception {
        SettingsActivity settings = registered(server);
        settings.router.showMessage(settings, OperationKind2.Z_REPORT, null, null);
        ExternalApiJobTest.idle();
        assertEquals(settings.getString(R.string.base_activity_executing_operation),
                ((TextView) settings.getWindow().getDecorView().findViewById(R.id.custom_dialog_title)).getText().toString());
    }

    /** Cash out from its screen starts its fiscal command: the screen's currency read (SessionDataProvider), its progress shown while it waits for the fiscal module (the WangPOS driver answers none). */
    @Test
    public void theCashOutRunsFromItsScreen() throws Exception {
        SettingsActivity settings = registered(server);
        settings.findViewById(R.id.settings_introduction_payout_button).performClick();
        ExternalApiJobTest.idle();
        settings.findViewById(R.id.payout_button).performClick();
        ExternalApiJobTest.idle();
        assertTrue(settings.isDialogVisible());
    }

    /** Signs in, opens Settings on the WPOS-3 and registers its printer, which activates the fiscal module. */
    public static SettingsActivity registered(ProcessingServer server) throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        ExternalApiJobTest.wpos3();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_registration_printer_button).performClick();
        ExternalApiJobTest.idle();
        assertTrue(device().fiscalModuleActive);
        return settings;
    }

    public static WangPosFiscalController device() {
        return ((WangPosPrinterDriver) AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session).controller;
    }
}
