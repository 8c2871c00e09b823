package ru.fenvavo.basempos.activation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Activation and sign-in when the server can't be reached: the error dialog says so. */
@RunWith(RobolectricTestRunner.class)
public class UnreachableServerTest {

    private final ProcessingServer server = new ProcessingServer("9001234567:1111,FakeReader:1111");

    @Before
    public void start() throws Exception {
        ExternalApiJobTest.start(server);
    }

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** J5 error path: the code and the PIN are typed, the activation's confirm gets no answer. */
    @Test
    public void anActivationWithoutAnAnswerIsToldAsANetworkError() throws Exception {
        View window = ActivationErrorsTest.codeScreen();
        String code = server.activationCode("9001234567");
        server.stop();
        ActivationErrorsTest.activate(window, code, "2468", "2468");
        toldUnreachable(window);
    }

    /** J9 error path: the PIN typed at sign-in gets no answer; Continue stays, and the PIN typed again with the server back signs in. */
    @Test
    public void aSignInWithoutAnAnswerIsToldAsANetworkError() throws Exception {
        ExternalApiJobTest.signInOnly(server);
        View window = ActivationErrorsTest.signInScreen();
        int port = server.getPort();
        server.stop();
        ((TextView) window.findViewById(R.id.pin_hidden_edittext)).setText("1111");
        toldUnreachable(window);
        server.start(port);
        window.findViewById(R.id.custom_dialog_accept_button).performClick();
        ExternalApiJobTest.idle(8);
        ((TextView) window.findViewById(R.id.pin_hidden_edittext)).setText("1111");
        assertEquals(OperationActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
    }

    private static void toldUnreachable(View window) throws Exception {
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.custom_dialog_content) != null);
        assertEquals(window.getContext().getString(R.string.error_network_connection),
                ((TextView) window.findViewById(R.id.custom_dialog_content)).getText().toString());
    }
}
