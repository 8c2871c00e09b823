package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** J12 error path: the cash payment's confirm (PaymentConfirm) is refused. */
@RunWith(RobolectricTestRunner.class)
public class CashConfirmErrorsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** Refused for a session the (restarted) server does not know, it signs in again, as a refused register does. */
    @Test
    public void aConfirmRefusedForItsSessionSignsInAgain() throws Exception {
        PaymentConfirmJobTest.signInWithConfirmScreen(server);
        Activity confirm = PaymentConfirmJobTest.cashConfirmScreen();
        ProcessingServer restarted = ExternalApiJobTest.restart(server);
        try {
            confirm.findViewById(R.id.confirm_button).performClick();
            ExternalApiJobTest.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
            assertEquals(SignInActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        } finally {
            restarted.stop();
        }
    }
}
