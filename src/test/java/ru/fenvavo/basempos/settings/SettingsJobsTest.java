/*
 * Checks that Settings on a signed-in terminal with no printer opens with no presenter message,
 * and that its close-session button, once its dialog is accepted, starts SignInActivity. The
 * server is started and signed in before the activity is built, and stop() hands it to
 * ExternalApiJobTest.forget after the test.
 */
package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import ixrarex.payment.AppBase;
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

/** Settings on a terminal without a printer; its close-session button leads back to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void closingTheSessionAsksForThePinAgain() throws Exception {
        ExternalApiJobTest.start(server);
        // A signed-in terminal, which has no printer.
        ExternalApiJobTest.signInOnly(server);
        // The controller's reader output session is set to null before Settings is built.
        AppBase.instance.coreClient.getCallbackRegistry().controller.readerOutput.session = null;

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A null LiveData value means the presenter posted no message while Settings was opening.
        assertNull(settings.presenter.messages.getValue());
        // Clears activities recorded during sign-in, so nextScreen reports the one started by
        // closing the session.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        settings.findViewById(R.id.settings_close_session_button).performClick();
        // Idling shows the confirmation dialog, so its accept button can be found by id.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.custom_dialog_accept_button).performClick();
        assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
    }
}
