/*
 * Checks the toolbar's change-server action against two local ProcessingServers, with the app
 * pointed at one through the softpos.port system property before the hand-over. The first test
 * shows that the action appears only once both config flags are set. It then types the second
 * server's address, keeps the restart intent, stops the first server and replays SplashActivity
 * with two static singletons cleared until the new RequestManager reports connected. The second
 * test opens the same dialog, dismisses it with a touch, and checks that the window's soft input
 * mode is back to its earlier value.
 */
package ru.fenvavo.basempos.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.RequestManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.splash.SplashActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The toolbar's change server: the app restarts against the address typed in. */
@RunWith(RobolectricTestRunner.class)
public class ServerChangeJobTest {

    /**
     * Both servers are built from the same string, so after the restart only the port in the typed
     * address decides which one answers.
     */
    private final ProcessingServer old = new ProcessingServer("9001234567:1111");
    private final ProcessingServer other = new ProcessingServer("9001234567:1111");

    @After
    public void stop() {
        // Only other is handed back here; old is stopped inside the test that starts it and is
        // never started in the other.
        ExternalApiJobTest.forget(other);
    }

    @Test
    public void theRestartedAppTalksToTheNewServer() throws Exception {
        // The port is read back with getPort after start(0) rather than fixed, so both servers run
        // side by side.
        old.start(0);
        other.start(0);
        // Set before the hand-over intent is taken, so the screen first talks to old.
        System.setProperty("softpos.port", String.valueOf(old.getPort()));
        Intent next = ExternalApiJobTest.handOver();
        // The change is offered only where it is both allowed and switched on (ActivationActivity).
        AppBase.instance.getAppConfig().serverSelectionAllowed = true;
        // With only the allowed flag set, the built screen has no change-server action, so
        // findViewById returns null.
        assertNull(Robolectric.buildActivity(ActivationActivity.class, next).setup().get().findViewById(R.id.action_change_server));
        AppBase.instance.getAppConfig().serverSelectionEnabled = true;
        Activity screen = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        screen.findViewById(R.id.action_change_server).performClick();
        ExternalApiJobTest.idle(60);
        ((TextView) screen.findViewById(R.id.serverEdit)).setText("http://127.0.0.1:" + other.getPort() + "/");
        screen.findViewById(R.id.okButton).performClick();
        // The OK click starts a new activity instead of changing the current screen; its intent is
        // kept to replay the restart below.
        Intent restart = shadowOf(screen).getNextStartedActivity();
        // The old server is gone; the restarted app's first request reaches the new one.
        old.stop();
        // Cleared so the wait below is met only by a RequestManager that the splash creates for
        // the new address; left set, the old instance could satisfy it.
        RequestManager.instance = null;
        DialogUtils.router = null;
        Robolectric.buildActivity(SplashActivity.class, restart).setup();
        // Waits on the new client's connected state; with old already stopped, only other can
        // answer.
        ExternalApiJobTest.idleUntil(() -> RequestManager.instance != null && RequestManager.instance.client.state.connected);
        assertTrue(RequestManager.instance.client.state.connected);
    }

    /** A dismissed server dialog gives the screen back the keyboard mode it had before it. */
    @Test
    public void closingTheDialogRestoresTheScreensKeyboardMode() throws Exception {
        other.start(0);
        System.setProperty("softpos.port", String.valueOf(other.getPort()));
        Intent next = ExternalApiJobTest.handOver();
        AppBase.instance.getAppConfig().serverSelectionAllowed = true;
        AppBase.instance.getAppConfig().serverSelectionEnabled = true;
        Activity screen = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        // Read before the dialog opens, as the value the screen must have again after the dialog
        // is closed.
        int before = screen.getWindow().getAttributes().softInputMode;
        screen.findViewById(R.id.action_change_server).performClick();
        ExternalApiJobTest.idle(60);
        ViewGroup content = screen.findViewById(android.R.id.content);
        long now = SystemClock.uptimeMillis();
        // The dialog is the last child of the content view; a down event at its corner 0,0 closes
        // it in this test.
        content.getChildAt(content.getChildCount() - 1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ExternalApiJobTest.idle(60);
        // Pins the starting mode to a known value, so the restore check below does not merely
        // compare against whatever the window happened to have.
        assertEquals(32, before);
        assertEquals(before, screen.getWindow().getAttributes().softInputMode);
    }
}
