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
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.splash.SplashStartTest;
import ru.fenvavo.softpos.alfaru.R;

/** The activation job's first step: the login typed on the activation screen leads to the code screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivationStartTest {

    /** The app keeps its Application in a static field, which would outlive this test's Application. */
    @After
    public void forgetTheApplication() {
        AppBase.instance = null;
    }

    @Test
    public void aLoginOpensTheCodeScreen() throws InterruptedException {
        View window = submit("9001234567");
        TextView hint = window.findViewById(R.id.activation_code_hint_tv);
        assertNotNull("the code screen shows", hint);
        String text = hint.getText().toString();
        assertTrue(text, text.contains("9001234567"));
        // "… the activation code has been sent" (e-mail, login) or "… an activation code has been sent" (phone)
        assertTrue(text, text.contains("activation code has been sent"));
        assertNotNull(window.findViewById(R.id.activate_button));
        assertNotNull(window.findViewById(R.id.repeat_code_sending_button));
    }

    @Test
    public void anEmptyLoginStaysOnTheLoginScreen() throws InterruptedException {
        View window = submit("");
        assertNull(window.findViewById(R.id.activation_code_hint_tv));
        assertNotNull(window.findViewById(R.id.destination_field));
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
