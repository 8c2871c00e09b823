package ru.fenvavo.basempos.activation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import ixrarex.payment.SessionStartTask;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.basempos.signin.SignInActivity;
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
        View window = Robolectric.buildActivity(ActivationActivity.class, ExternalApiJobTest.handOver())
                .setup().get().getWindow().getDecorView();
        ((TextView) window.findViewById(R.id.destination_field)).setText("9001234567");
        window.findViewById(R.id.next_button).performClick();
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.code_et) != null);
        ((TextView) window.findViewById(R.id.code_et)).setText(server.activationCode("9001234567"));
        server.stop();
        window.findViewById(R.id.activate_button).performClick();
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.fragmentManagerCode_skipCode_button) != null);
        window.findViewById(R.id.fragmentManagerCode_skipCode_button).performClick();
        for (int i = 0; i < 2; i++) {
            ExternalApiJobTest.idle(8);
            ((TextView) window.findViewById(R.id.pin_hidden_edittext)).setText("2468");
        }
        toldUnreachable(window);
    }

    /** J9 error path: the PIN typed at sign-in gets no answer. */
    @Test
    public void aSignInWithoutAnAnswerIsToldAsANetworkError() throws Exception {
        ExternalApiJobTest.signInOnly(server);
        AppBase app = AppBase.instance;
        app.release();
        app.initialize(new SessionStartTask(app, false));
        Intent[] signIn = new Intent[1];
        ExternalApiJobTest.idleUntil(() -> (signIn[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        View window = Robolectric.buildActivity(SignInActivity.class, signIn[0]).setup().get().getWindow().getDecorView();
        server.stop();
        ((TextView) window.findViewById(R.id.pin_hidden_edittext)).setText("1111");
        toldUnreachable(window);
    }

    private static void toldUnreachable(View window) throws Exception {
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.custom_dialog_content) != null);
        assertEquals(window.getContext().getString(R.string.error_network_connection),
                ((TextView) window.findViewById(R.id.custom_dialog_content)).getText().toString());
    }
}
