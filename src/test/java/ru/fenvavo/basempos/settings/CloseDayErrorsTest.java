/*
 * Checks how Settings reports failures of close day and the intermediate report. Each test signs
 * in to a fresh processing server, then breaks it or leaves it empty. A server with no answer is
 * made by stopping it after sign-in; a refusal is made by restarting it, which loses the signed-in
 * session. Dialogs are awaited by polling for their views or for text anywhere in the window, and
 * the next screen is read from recorded activity starts.
 */
package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Settings' close day and intermediate report when they get no operations or no answer. */
@RunWith(RobolectricTestRunner.class)
public class CloseDayErrorsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** J31 error path: an unreachable server's close day is told as failed, the app goes on. */
    @Test
    public void aCloseDayWithoutAnAnswerIsToldAsFailed() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Stopped only after Settings is built, so sign-in and screen setup succeed and only the
        // close day request gets no answer.
        server.stop();
        settings.findViewById(R.id.settings_close_oper_day_button).performClick();
        // The wait ends on either a dialog title or a started activity. A wrongly started screen
        // therefore fails the next assertion instead of running the wait out.
        ExternalApiJobTest.idleUntil(() -> settings.findViewById(R.id.custom_dialog_title) != null
                || shadowOf(settings).peekNextStartedActivity() != null);
        assertNull(shadowOf(settings).peekNextStartedActivity());
        assertEquals(settings.getString(R.string.close_oper_day_error_dialog_title),
                ((TextView) settings.findViewById(R.id.custom_dialog_title)).getText().toString());
    }

    /** J31: a day with no operations is closed with a notice instead of its totals, whose Continue ends the session (ReportPresenter.onReportReceived). */
    @Test
    public void anEmptyDaysCloseIsToldSoAndEndsTheSession() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_close_oper_day_button).performClick();
        // Nothing is paid between sign-in and close day, so the day has no operations to total.
        String empty = settings.getString(R.string.close_oper_day_empty_list_description);
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(empty));
        assertTrue(ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(empty));
        // Continue on the notice must lead to the sign-in screen being started.
        settings.findViewById(R.id.custom_dialog_accept_button).performClick();
        assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
    }

    /** J31: a close day the (restarted) server refuses is told with its text and that the session ended; Continue signs in again (ReportPresenter.onFailure). */
    @Test
    public void aRefusedCloseDayIsToldWithTheServersTextAndEndsTheSession() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The restarted server refuses the session issued before the restart with "Unknown
        // session". From here on the test stops the new server reference in its finally block.
        ProcessingServer restarted = ExternalApiJobTest.restart(server);
        try {
            settings.findViewById(R.id.settings_close_oper_day_button).performClick();
            ExternalApiJobTest.idleUntil(() -> settings.findViewById(R.id.custom_dialog_content) != null);
            // The server's text and the app's line about the session ending are joined by a
            // newline in one dialog body.
            assertEquals("Unknown session\n" + settings.getString(R.string.close_oper_day_error_session_ends_description),
                    ((TextView) settings.findViewById(R.id.custom_dialog_content)).getText().toString());
            settings.findViewById(R.id.custom_dialog_accept_button).performClick();
            assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        } finally {
            restarted.stop();
        }
    }

    /** J32 error paths: an empty day's report is told as empty (the session stays), one with no answer as a network error. */
    @Test
    public void anEmptyOrUnansweredIntermediateReportIsToldSo() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_intermediate_report_button).performClick();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(settings.getString(R.string.x_report_empty_list_description)));
        assertTrue(ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(settings.getString(R.string.x_report_empty_list_description)));
        // After the empty notice is dismissed, idle runs the queued work and peek confirms that no
        // screen was started, so the session stays.
        settings.findViewById(R.id.custom_dialog_accept_button).performClick();
        ExternalApiJobTest.idle();
        assertNull(shadowOf(settings).peekNextStartedActivity());
        // Stopping the server while the same Settings screen stays open turns the second report
        // request into one with no answer.
        server.stop();
        settings.findViewById(R.id.settings_intermediate_report_button).performClick();
        ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(settings.getString(R.string.error_network_connection)));
        assertTrue(ExternalApiJobTest.texts(settings.getWindow().getDecorView()).contains(settings.getString(R.string.error_network_connection)));
    }
}
