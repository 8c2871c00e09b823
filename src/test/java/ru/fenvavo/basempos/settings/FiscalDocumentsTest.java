package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.google.gson.JsonParser;
import java.util.Collections;
import ixrarex.payment.AppBase;
import ixrarex.payment.EventListener4;
import ixrarex.payment.FiscalCheckResult;
import ixrarex.payment.FiscalPrinterWrapper;
import ixrarex.payment.ReportSinkType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Settings' printer registration and fiscal documents on a WPOS-3's built-in WangPOS fiscal module. */
@RunWith(RobolectricTestRunner.class)
public class FiscalDocumentsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void theRegisteredPrinterIsShownAndCanBeUnregistered() throws Exception {
        SettingsActivity settings = FiscalReportsTest.registered(server);
        Button registration = settings.findViewById(R.id.settings_registration_printer_button);
        View unregister = settings.findViewById(R.id.settings_unregister_printer_button);
        assertEquals(FiscalReportsTest.device().savedPrinterName, registration.getText().toString());
        assertEquals(View.VISIBLE, unregister.getVisibility());
        unregister.performClick();
        String title = settings.getString(R.string.registration_printer_title);
        ExternalApiJobTest.idleUntil(() -> title.equals(registration.getText().toString()) && unregister.getVisibility() == View.GONE);
        assertEquals(title, registration.getText().toString());
        assertEquals(View.GONE, unregister.getVisibility());
    }

    /** J28: Settings opened again shows the registered printer, and a terminal without one no unregister button. */
    @Test
    public void settingsOpenedAgainShowTheRegisteredPrinter() throws Exception {
        FiscalReportsTest.registered(server).finish();
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ExternalApiJobTest.idle();
        Button registration = again.findViewById(R.id.settings_registration_printer_button);
        assertEquals(FiscalReportsTest.device().savedPrinterName, registration.getText().toString());
        again.findViewById(R.id.settings_unregister_printer_button).performClick();
        ExternalApiJobTest.idle();
        SettingsActivity none = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ExternalApiJobTest.idle();
        assertEquals(View.GONE, none.findViewById(R.id.settings_unregister_printer_button).getVisibility());
    }

    /** J28: the core started again (a new driver over the fiscal module) shows the printer registered before, and prints on it. */
    @Test
    public void theRegisteredPrinterOutlivesTheCoresRestart() throws Exception {
        FiscalReportsTest.registered(server).finish();
        String name = FiscalReportsTest.device().savedPrinterName;
        ExternalApiJobTest.restartSession();
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Button registration = again.findViewById(R.id.settings_registration_printer_button);
        ExternalApiJobTest.idleUntil(() -> name.equals(registration.getText().toString()));
        assertEquals(name, registration.getText().toString());
        assertTrue(FiscalReportsTest.device().fiscalModuleActive);
    }

    /**
     * A cash payment's receipt step starts beside its result screen: on a WPOS-3 with its printer
     * registered, the fiscal module prints the payment's receipt with its item and amount. The fiscal
     * module is made mandatory, and the test reports the fiscal module's status the payment then waits
     * for (nothing in the tree reports it).
     */
    @Test
    public void aCashPaymentsReceiptIsPrintedByTheRegisteredFiscalModule() throws Exception {
        FiscalReportsTest.registered(server).finish();
        AppBase.instance.getAppConfig().featureOverride = true;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.idle();
        for (String key : new String[] {"1", "2", "5"}) {
            ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), key);
        }
        screen.findViewById(R.id.pay_by_cash_button).performClick();
        Robolectric.buildActivity(CashPaymentActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        ((EventListener4) AppBase.instance.sessionState).onEvent(new FiscalCheckResult(true, null));
        ExternalApiJobTest.idleUntil(() -> !FiscalReportsTest.device().printed.isEmpty());
        assertEquals("[INCOME CASH\nProduct 1 x 12500 = 12500\nTOTAL 12500\nDOC 1\n]", FiscalReportsTest.device().printed.toString());
    }

    /** As above, with a fiscal module that names no tax system: the receipt is printed with none (was a crash). */
    @Test
    public void aCashPaymentsReceiptIsPrintedWhenTheFiscalModuleNamesNoTaxSystem() throws Exception {
        FiscalReportsTest.registered(server).finish();
        AppBase.instance.getAppConfig().featureOverride = true;
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.idle();
        for (String key : new String[] {"1", "2", "5"}) {
            ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), key);
        }
        screen.findViewById(R.id.pay_by_cash_button).performClick();
        Robolectric.buildActivity(CashPaymentActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        ((EventListener4) AppBase.instance.sessionState).onEvent(new FiscalCheckResult(true, Collections.emptyList()));
        ExternalApiJobTest.idleUntil(() -> !FiscalReportsTest.device().printed.isEmpty());
        assertEquals("[INCOME CASH\nProduct 1 x 12500 = 12500\nTOTAL 12500\nDOC 1\n]", FiscalReportsTest.device().printed.toString());
    }

    /** J10: the main screen of a WPOS-3 with the compact layout and no printer set registers the printer itself. */
    @Test
    public void theCompactMainScreenRegistersThePrinter() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
        ExternalApiJobTest.wpos3();
        AppBase.instance.getAppConfig().compactLayout = true;
        assertFalse(FiscalReportsTest.device().fiscalModuleActive);
        Robolectric.buildActivity(OperationActivity.class).setup();
        ExternalApiJobTest.idleUntil(() -> FiscalReportsTest.device().fiscalModuleActive);
        assertTrue(FiscalReportsTest.device().fiscalModuleActive);
    }

    /** J28 on a phone whose printer is the Bluetooth fiscal printer: unregistered, it registers again (was a crash). */
    @Test
    public void aPhonesUnregisteredPrinterRegistersAgain() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        FiscalPrinterWrapper printer = new FiscalPrinterWrapper(AppBase.instance);
        AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session = printer;
        printer.showMessage("ATOL-1");
        BluetoothAdapter.getDefaultAdapter().enable();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ExternalApiJobTest.idle();
        settings.findViewById(R.id.settings_unregister_printer_button).performClick();
        ExternalApiJobTest.idle();
        settings.findViewById(R.id.settings_registration_printer_button).performClick();
        ExternalApiJobTest.idleUntil(() -> printer.controller.preferencesInitialized);
        assertTrue(printer.controller.preferencesInitialized);
    }

    /**
     * Settings' cash in / out takes its amount in the terminal's currency units, as the payment tab
     * does: with a whole-unit currency (Exponent 0) the keys are whole units (the screen shows its
     * amount in the currency without clearing it; the keypad's amount takes the currency's fraction
     * digits at each key, AmountBuffer.followCurrency), and the cash in hands the printer (on a phone,
     * the ATOL library's FiscalPrinterWrapper) the amount shown.
     */
    @Test
    public void theCashInAmountIsTypedInTheTerminalsUnits() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server, answer -> answer.add("Currency",
                JsonParser.parseString("[{\"Code\":392,\"Exponent\":0,\"Symbol\":\"Y\",\"Active\":true}]")));
        FiscalPrinterWrapper printer = new FiscalPrinterWrapper(AppBase.instance);
        AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session = printer;
        printer.showMessage("ATOL-1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_introduction_payout_button).performClick();
        ExternalApiJobTest.idle();
        TextView amount = settings.findViewById(R.id.amount_and_currency_view);
        StringBuilder shown = new StringBuilder();
        for (String key : new String[] {"1", "2", "5"}) {
            ExternalApiJobTest.tap(settings.findViewById(R.id.numeric_keyboard_layout), key);
            shown.append(amount.getText().toString().replaceAll("[\u202a-\u202e]", "")).append(", ");
        }
        assertEquals("1 Y, 12 Y, 125 Y, ", shown.toString());
        settings.findViewById(R.id.introduction_button).performClick();
        ExternalApiJobTest.idleUntil(() -> !printer.controller.printed.isEmpty());
        assertEquals("[INTRODUCTION\nPrinterIntroductionData 125]", printer.controller.printed.toString());
    }

    /**
     * Settings' short reconciliation on a phone's ATOL printer lists each of the day's operations with
     * its amount in its currency's units (OperationConverter): a whole-unit currency's 125 is 125.
     */
    @Test
    public void theShortReconciliationShowsEachAmountInItsCurrencysUnits() throws Exception {
        server.currency = "392";
        ExternalApiJobTest.start(server);
        String session = ExternalApiJobTest.signInOnly(server, answer -> answer.add("Currency",
                JsonParser.parseString("[{\"Code\":392,\"Exponent\":0,\"Symbol\":\"Y\",\"Active\":true}]")));
        ExternalApiJobTest.post(server, "PaymentConfirm", "\"Session\":\"" + session + "\",\"Amount\":125,\"PAN\":\"4111111111111111\"");
        FiscalPrinterWrapper printer = new FiscalPrinterWrapper(AppBase.instance);
        AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session = printer;
        printer.showMessage("ATOL-1");
        BluetoothAdapter.getDefaultAdapter().enable();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ExternalApiJobTest.idle();
        settings.findViewById(R.id.settings_reconciliation_short_button).performClick();
        ExternalApiJobTest.idleUntil(() -> !printer.controller.printed.isEmpty());
        String slip = printer.controller.printed.toString();
        assertTrue(slip, slip.contains(" INCOMING 411111******1111 125 000000000001 "));
    }

    /** A phone whose config names the ATOL printer hands fiscal documents to the ATOL library (FiscalPrinterWrapper). */
    @Test
    public void anAtolConfigGetsTheAtolPrinter() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
        AppBase.instance.getAppConfig().reportSink = ReportSinkType.ATOL;
        Robolectric.buildActivity(OperationActivity.class).setup();
        ExternalApiJobTest.idleUntil(() -> AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session instanceof FiscalPrinterWrapper);
        assertTrue(AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session instanceof FiscalPrinterWrapper);
    }
}
