/*
 * Checks the totals screen that Settings shows after a close day. Back must not leave that screen,
 * and its action button followed by the dialog's confirm must end the session. Both tests reach
 * the screen through one helper that signs in, opens Settings, taps close day and waits for the
 * fragment tagged closeDayFragmentTag.
 */
package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The closed day's totals screen in Settings. */
@RunWith(RobolectricTestRunner.class)
public class CloseDayScreenTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** Settings after its close day, on the closed day's totals. */
    private SettingsActivity closedDay() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_close_oper_day_button).performClick();
        // The tagged fragment being present marks that the totals are shown; the back test later
        // checks the container against the same tag.
        ExternalApiJobTest.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("closeDayFragmentTag") != null);
        return settings;
    }

    @Test
    public void backDoesNotLeaveTheClosedDaysTotals() throws Exception {
        SettingsActivity settings = closedDay();
        settings.onBackPressed();
        // Runs the looper so that any fragment pop caused by back would already have happened
        // before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("closeDayFragmentTag", settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getTag());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void theClosedDayEndsTheSession() throws Exception {
        SettingsActivity settings = closedDay();
        // Clears the starts from setup, so the sign-in start read below is the one the confirm
        // caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        settings.findViewById(R.id.fragment_report_action_button).performClick();
        // Idles so that the dialog raised by the action button exists before its accept button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.custom_dialog_accept_button).performClick();
        assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
    }
}
