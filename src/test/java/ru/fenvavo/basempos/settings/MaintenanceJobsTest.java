/*
 * Exercises Settings' maintenance buttons under Robolectric against a local ProcessingServer. Each
 * test first calls settings(), which starts the server, hands over to a signed-in core and turns
 * on the flags that make the buttons visible. The test then taps buttons through tap() and checks
 * dialog texts, started activities, stored preferences or the held reader type. stop() passes the
 * server to ExternalApiJobTest.forget after every test. One test leaves Settings for the splash
 * screen's licence page, and one reads the reader list straight from CardReaderManager.
 */
package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import ixrarex.payment.CardReaderManager;
import ixrarex.payment.CardReaderTypeHolder;
import ixrarex.payment.LicenseCallback;
import ixrarex.payment.PreferenceStore2;
import ixrarex.payment.ReaderInfo;
import ixrarex.payment.ReaderModel2;
import ixrarex.payment.RepositoryHolder;
import ixrarex.payment.SessionDataSaver;
import ixrarex.payment.StorageAdapter;
import ixrarex.payment.TransactionController;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import ru.fenvavo.basempos.splash.SplashActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Settings' maintenance buttons on a signed-in terminal. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceJobsTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own server object,
     * which settings() starts and stop() hands back.
     */
    private final ProcessingServer server = new ProcessingServer("9001234567:1111");

    /**
     * Runs after each test even when it fails, so the server and the app state set up in
     * settings() do not carry over into the next test.
     */
    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /**
     * The order matters: the server starts before the hand-over, and the activated user and the
     * config flags are written before the activity is built, so Settings reads them when it lays
     * out its buttons.
     */
    private SettingsActivity settings() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.handOver();
        // The controller is taken from the live core so that the user is stored in the same data
        // store and terminal config that Settings later reads.
        TransactionController core = AppBase.instance.coreClient.getCallbackRegistry().controller;
        new SessionDataSaver<>(core.dataStore, core.terminalState.config).storeActivatedUser("9001234567", "9001234567");
        // The settings that show the buttons these jobs tap.
        AppBase.instance.getAppConfig().allowAdjust = true;
        // Together with allowAdjust and the remote maintenanceButtonsEnabled flag, this sets the
        // configuration under which the tapped buttons are shown; tap() fails fast if one is
        // hidden.
        AppBase.instance.getAppConfig().enableLoyalty = true;
        AppBase.instance.getRemoteConfig().maintenanceButtonsEnabled = "true";
        // setup() runs the activity through create, start and resume, so its views exist and can
        // be found by id.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Drops the activities recorded while signing in and opening Settings, so later
        // getNextStartedActivity checks only see what a tapped button started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return settings;
    }

    /**
     * The visibility assertion turns a hidden button into a clear failure instead of a click that
     * silently does nothing. The three rounds of a one-second idle plus a draw onto a 1x1 bitmap
     * let the dialog opened by the click, and any dialog after it, become reachable by id.
     */
    private static void tap(SettingsActivity a, int id) {
        assertTrue(a.findViewById(id).isShown());
        a.findViewById(id).performClick();
        for (int i = 0; i < 3; i++) { // drawing plays the dialogs' animations
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void acceptingTheLicenceMovesOn() throws Exception {
        // Only settings()'s signed-in setup is needed here; Settings is finished at once, and the
        // test moves on to the splash screen.
        settings().finish();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Shows the licence page directly with a small HTML body; idling the main looper then lays
        // out its accept button.
        new LicenseCallback(null, splash).showMessage("<html>Terms</html>");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        splash.findViewById(R.id.acceptButton).performClick();
        Object store = AppBase.instance.coreClient.getStorage();
        // The default passed is true, so this only passes if accepting really wrote false under
        // ShowLicense; a missing key would read as true.
        assertEquals(false, ((StorageAdapter) store).dataSource.get("ShowLicense", true, Boolean.class));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void serviceSettingsPasswordIsCheckedThenChanged() throws Exception {
        SettingsActivity a = settings();
        // First pass: the password "1" is refused with the invalid-password title, and the
        // dialog's accept closes it.
        tap(a, R.id.settings_service_settings_button);
        ((EditText) a.findViewById(R.id.enter_password_field)).setText("1");
        tap(a, R.id.change_password_button);
        assertTrue(ExternalApiJobTest.texts(a.getWindow().getDecorView()).contains(a.getString(R.string.fragment_settings_invalid_password_title)));
        tap(a, R.id.custom_dialog_accept_button);
        // The right password (the default one while none is saved) opens the password change.
        tap(a, R.id.settings_service_settings_button);
        ((EditText) a.findViewById(R.id.enter_password_field)).setText("000000");
        tap(a, R.id.change_password_button);
        ((EditText) a.findViewById(R.id.enter_password_field)).setText("4321");
        tap(a, R.id.change_password_button);
        tap(a, R.id.custom_dialog_accept_button);
        Object store = ((StorageAdapter) new RepositoryHolder(a).repository).dataSource;
        // Reads the stored value with a null default, so a save that never happened fails here as
        // null rather than as a wrong string.
        assertEquals("4321", ((PreferenceStore2) store).get("serviceSettingsPassword", null, String.class));
        // The saved password takes the default one's place.
        tap(a, R.id.settings_service_settings_button);
        ((EditText) a.findViewById(R.id.enter_password_field)).setText("000000");
        // With "4321" saved, the old default "000000" must now be refused.
        tap(a, R.id.change_password_button);
        assertTrue(ExternalApiJobTest.texts(a.getWindow().getDecorView()).contains(a.getString(R.string.fragment_settings_invalid_password_title)));
        tap(a, R.id.custom_dialog_accept_button);
        tap(a, R.id.settings_service_settings_button);
        ((EditText) a.findViewById(R.id.enter_password_field)).setText("4321");
        tap(a, R.id.change_password_button);
        ((EditText) a.findViewById(R.id.enter_password_field)).setText("5678");
        tap(a, R.id.change_password_button);
        // "4321" passes the check, and entering "5678" reaches the change's confirmation
        // description.
        assertTrue(ExternalApiJobTest.texts(a.getWindow().getDecorView()).contains(a.getString(R.string.fragment_service_settings_change_password_confirmation_description)));
    }

    /** No password typed, in the check or as the new one, is asked for, not taken as a wrong one, and nothing is saved. */
    @Test
    public void anEmptyServicePasswordIsAskedFor() throws Exception {
        SettingsActivity a = settings();
        String notEntered = a.getString(R.string.fragment_settings_password_not_entered_title);
        tap(a, R.id.settings_service_settings_button);
        // The field is left untouched, so the check is sent with nothing typed.
        tap(a, R.id.change_password_button);
        assertTrue(ExternalApiJobTest.texts(a.getWindow().getDecorView()).contains(notEntered));
        tap(a, R.id.custom_dialog_accept_button);
        tap(a, R.id.settings_service_settings_button);
        ((EditText) a.findViewById(R.id.enter_password_field)).setText("000000");
        tap(a, R.id.change_password_button);
        ((EditText) a.findViewById(R.id.enter_password_field)).setText("");
        // This time the check passes with the default, and the new password is cleared to ""
        // before it is sent.
        tap(a, R.id.change_password_button);
        assertTrue(ExternalApiJobTest.texts(a.getWindow().getDecorView()).contains(notEntered));
        Object store = ((StorageAdapter) new RepositoryHolder(a).repository).dataSource;
        // Null here shows that the empty new password was not written, not even as an empty
        // string.
        assertNull(((PreferenceStore2) store).get("serviceSettingsPassword", null, String.class));
    }

    @Test
    public void systemSettingsRestartAndExit() throws Exception {
        SettingsActivity a = settings();
        tap(a, R.id.settings_open_system_settings_button);
        // The system settings button starts an activity whose intent action is the platform's
        // general settings action.
        assertEquals("android.settings.SETTINGS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        tap(a, R.id.settings_restart_button);
        // Restart and exit each ask for confirmation first; the accept starts SplashActivity for
        // restart, and finishes Settings for exit.
        tap(a, R.id.custom_dialog_accept_button);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.settings_exit_button);
        tap(a, R.id.custom_dialog_accept_button);
        assertTrue(a.isFinishing());
    }

    /** J30: Send logs posts the app's log file; the server's answer (HTTP 200) counts as sent. */
    @Test
    public void theLogsAreSent() throws Exception {
        SettingsActivity a = settings();
        tap(a, R.id.settings_send_logs_button);
        String sent = a.getString(R.string.send_logs_dialog_success_description);
        // Sending runs against the server off the main thread, so the test idles until the success
        // text appears. The assertion after it fails the test if the text never showed.
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(a.getWindow().getDecorView()).contains(sent));
        assertTrue(ExternalApiJobTest.texts(a.getWindow().getDecorView()).contains(sent));
    }

    @Test
    public void forgettingTheReaderFinishesSettings() throws Exception {
        SettingsActivity a = settings();
        // A FAKE_READER with no serial is saved first, so there is a reader for the button to
        // forget.
        CardReaderTypeHolder.getInstance().saveType(null, ReaderModel2.FAKE_READER);
        tap(a, R.id.settings_forget_reader_button);
        tap(a, R.id.custom_dialog_accept_button);
        assertEquals(true, a.isFinishing());
        // Forgetting clears the held type to null as well as finishing Settings.
        assertNull(CardReaderTypeHolder.getInstance().getType());
    }

    /** J26: a reader saved after another was read is the one the reader list offers, with its serial. */
    @Test
    public void aReaderSavedAfterAnotherIsTheOneOffered() throws Exception {
        settings();
        CardReaderTypeHolder.getInstance().saveType(null, ReaderModel2.FAKE_READER);
        // The snapshot's primary reader follows the saved type: first FAKE_READER, then, after the
        // second save, ROAM_DATA with serial "RP750-10001386", shown joined by a space.
        assertEquals(ReaderModel2.FAKE_READER, CardReaderManager.getInstance().snapshot().primary.model);
        CardReaderTypeHolder.getInstance().saveType("RP750-10001386", ReaderModel2.ROAM_DATA);
        ReaderInfo offered = CardReaderManager.getInstance().snapshot().primary;
        assertEquals(ReaderModel2.ROAM_DATA + " RP750-10001386", offered.model + " " + offered.serial);
    }

    @Test
    public void fiveTitleTapsShowTheTerminalInformation() throws Exception {
        SettingsActivity a = settings();
        // Five clicks on the toolbar open a dialog; its content text is checked for "Technical
        // Version".
        for (int i = 0; i < 5; i++) {
            a.findViewById(R.id.toolbar).performClick();
        }
        TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        assertTrue(shown.getText().toString().contains("Technical Version"));
    }
}
