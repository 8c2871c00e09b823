package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Settings' close day when it gets no answer. */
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
        server.stop();
        settings.findViewById(R.id.settings_close_oper_day_button).performClick();
        ExternalApiJobTest.idleUntil(() -> settings.findViewById(R.id.custom_dialog_title) != null
                || shadowOf(settings).peekNextStartedActivity() != null);
        assertNull(shadowOf(settings).peekNextStartedActivity());
        assertEquals(settings.getString(R.string.close_oper_day_error_dialog_title),
                ((TextView) settings.findViewById(R.id.custom_dialog_title)).getText().toString());
    }
}
