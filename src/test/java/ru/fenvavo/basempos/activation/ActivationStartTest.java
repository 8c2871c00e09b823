package ru.fenvavo.basempos.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.RequestManager;
import java.time.Duration;
import java.io.IOException;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.basempos.splash.SplashStartTest;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;

/** The activation job's first step: the login typed on the activation screen leads to the code screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivationStartTest {

    /** The processing server stand-in; the app reads its port when the Application is made. */
    private static ProcessingServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ProcessingServer("9001234567:1111");
        ExternalApiJobTest.start(server);
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("softpos.port");
        server.stop();
    }

    /**
     * The app makes its core once per process, with the Application of the time, and keeps its
     * Application in a static field; each test has its own.
     */
    @Before
    @After
    public void forgetTheCore() {
        RequestManager.instance = null;
        DialogUtils.router = null;
    }

    @After
    public void forgetTheApplication() {
        AppBase.instance = null;
    }

    @Test
    public void anEmptyLoginStaysOnTheLoginScreen() throws InterruptedException {
        View window = submit("");
        assertNull(window.findViewById(R.id.activation_code_hint_tv));
        assertNotNull(window.findViewById(R.id.destination_field));
    }

    /**
     * The code the processing server stand-in issued, the manager code skipped and a PIN typed
     * twice: the server confirms the activation and signs the operator in, and the main screen
     * opens. A session started again (Settings' close session) asks for the PIN to sign in.
     */
    @Test
    public void theIssuedCodeActivatesAndSignsIn() throws Exception {
        View window = submit("9001234567");
        String hint = ((TextView) window.findViewById(R.id.activation_code_hint_tv)).getText().toString();
        assertTrue(hint, hint.contains("9001234567") && hint.contains("activation code has been sent"));
        ((TextView) window.findViewById(R.id.code_et)).setText(server.activationCode("9001234567"));
        window.findViewById(R.id.activate_button).performClick();
        idle(200);
        window.findViewById(R.id.fragmentManagerCode_skipCode_button).performClick();
        for (int i = 0; i < 2; i++) {
            idle(200);
            ((TextView) window.findViewById(R.id.pin_hidden_edittext)).setText("2468");
        }
        assertEquals(OperationActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());

        Intent signIn = ExternalApiJobTest.restartSession();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        window = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get().getWindow().getDecorView();
        idle(200);
        ((TextView) window.findViewById(R.id.pin_hidden_edittext)).setText("2468");
        assertEquals(OperationActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
    }

    /** Opens the activation screen as the splash screen hands over to it, types the login and taps next. */
    private static View submit(String login) throws InterruptedException {
        Intent next = SplashStartTest.handOverOnKnownTerminal();
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());

        View window = Robolectric.buildActivity(ActivationActivity.class, next).setup().get().getWindow().getDecorView();
        idle(20);
        ((TextView) window.findViewById(R.id.destination_field)).setText(login);
        window.findViewById(R.id.next_button).performClick();
        idle(200);
        return window;
    }

    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
