package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;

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

    /** Refused for a session the (restarted) server does not know, its error offers no repeat and its finish signs in again. */
    @Test
    public void aConfirmRefusedForItsSessionSignsInAgainFromItsError() throws Exception {
        PaymentConfirmJobTest.signInWithConfirmScreen(server);
        Activity confirm = PaymentConfirmJobTest.cashConfirmScreen();
        ProcessingServer restarted = ExternalApiJobTest.restart(server);
        try {
            confirm.findViewById(R.id.confirm_button).performClick();
            PaymentErrorsTest.finishedWithoutRepeat(confirm);
            assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        } finally {
            restarted.stop();
        }
    }
}
