/*
 * Checks that an exception left uncaught on a background thread, raised while the activation
 * screen is open, makes the app start the crash screen. Each test instance builds its own server,
 * starts it inside the test and releases it in the after-hook.
 */
package ru.fenvavo.basempos.crash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.basempos.activation.ActivationActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The crash screen before the terminal is signed in. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    private final ProcessingServer server = new ProcessingServer("9001234567:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** J3: a crash on the activation screen reports itself and opens the crash screen. */
    @Test
    public void aCrashBeforeSignInOpensTheCrashScreen() throws Exception {
        ExternalApiJobTest.start(server);
        Robolectric.buildActivity(ActivationActivity.class, ExternalApiJobTest.handOver()).setup();
        // Thrown on a thread of its own so that it reaches the default uncaught-exception handler
        // instead of failing the test on the test thread.
        Thread failing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        failing.start();
        // join returns only after the thread has died, so the handler has run before the recorded
        // activity start is read.
        failing.join();
        assertEquals(CrashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
