/*
 * Two Robolectric tests drive Settings' fiscal buttons against a fake processing server. Each test
 * starts the server, signs in, puts a WangPosPrinterDriver in the core's reader output session,
 * and only then builds SettingsActivity. They then click buttons and use
 * ExternalApiJobTest.idleUntil to wait until the screen shows the expected result. After each
 * test, stop() hands the server to ExternalApiJobTest.forget.
 */
package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.Button;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import ixrarex.payment.WangPosPrinterDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Fiscal documents from Settings, on a phone given the WangPOS printer driver. */
@RunWith(RobolectricTestRunner.class)
public class FiscalJobsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** The last fiscal receipt is printed again, also after another run of the core (the keys update). */
    @Test
    public void theLastFiscalReceiptIsRepeated() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        // This replaces the printer the sign-in left in the session, and it is done before
        // Settings is built.
        AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session = new WangPosPrinterDriver(AppBase.instance);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_update_terminal_keys_button).performClick();
        ExternalApiJobTest.idle();
        settings.findViewById(R.id.settings_last_fiscal_button).performClick();
        String success = settings.getString(R.string.print_fiscal_check_success);
        // The dialog may not be inflated yet, so the null check comes before the cast;
        // contentEquals compares the CharSequence directly.
        ExternalApiJobTest.idleUntil(() -> settings.findViewById(R.id.custom_dialog_content) != null
                && success.contentEquals(((TextView) settings.findViewById(R.id.custom_dialog_content)).getText()));
        TextView shown = settings.findViewById(R.id.custom_dialog_content);
        assertEquals(success, shown.getText().toString());
    }

    /** On a phone with Bluetooth off, the printer registration asks to turn it on and runs once allowed. */
    @Test
    public void thePrinterRegistrationRunsOnceBluetoothIsAllowed() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session = new WangPosPrinterDriver(AppBase.instance);
        // With Bluetooth off, the registration click has to ask for it instead of registering at
        // once.
        BluetoothAdapter.getDefaultAdapter().disable();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Button registration = settings.findViewById(R.id.settings_registration_printer_button);
        // The title is read before the click, because the test later waits for it to change.
        String title = registration.getText().toString();
        registration.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
        BluetoothAdapter.getDefaultAdapter().enable();
        // Bluetooth is enabled before RESULT_OK is delivered, so the resumed registration finds it
        // on.
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK, null);
        ExternalApiJobTest.idleUntil(() -> !title.equals(registration.getText().toString()));
        assertNotEquals(title, registration.getText().toString());
    }
}
