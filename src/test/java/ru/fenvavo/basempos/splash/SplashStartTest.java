package ru.fenvavo.basempos.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ixrarex.payment.DeviceMatcher;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.RequestManager;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import ru.fenvavo.basempos.activation.ActivationActivity;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The start job: the splash screen's security check, its permission request and the hand-over to activation. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    /** The app keeps its Application and its core in static fields, which would outlive this test's Application. */
    @After
    public void forgetTheApplication() {
        ExternalApiJobTest.forget();
    }

    @Test
    public void anUnknownHostGetsOnlyTheExitDialog() {
        // RootDetector looks for the name "" in its su folders, i.e. for the folders themselves
        // (new File("/dev/", "") is /dev), and /dev/ is one of them on any Linux host.
        assertTrue(new File("/dev/", "").exists());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View window = splash.getWindow().getDecorView();
        assertEquals(splash.getString(R.string.on_security_broken_title),
                ((TextView) window.findViewById(R.id.custom_dialog_title)).getText().toString());
        assertEquals(splash.getString(R.string.on_security_broken_description),
                ((TextView) window.findViewById(R.id.custom_dialog_content)).getText().toString());
        assertEquals(splash.getString(R.string.on_security_broken_exit),
                ((TextView) window.findViewById(R.id.custom_dialog_accept_button)).getText().toString());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aKnownTerminalAsksForPermissionsThenOpensActivation() throws InterruptedException {
        Intent next = handOverOnKnownTerminal();
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
    }

    /** J1 on a fresh start: the licence page shows before activation; accepted, the next start goes straight on. */
    @Test
    public void aFreshStartShowsTheLicenceOnce() throws InterruptedException {
        SplashActivity splash = startOnKnownTerminal();
        ExternalApiJobTest.idleUntil(() -> splash.findViewById(R.id.acceptButton) != null);
        splash.findViewById(R.id.acceptButton).performClick();
        assertEquals(ActivationActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        RequestManager.instance = null;
        DialogUtils.router = null;
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ActivationActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        assertNull(again.findViewById(R.id.acceptButton));
    }

    /**
     * Opens the splash screen on a known POS terminal, grants the permissions it asks for, accepts
     * the licence page if it shows and returns the intent of the Activity it hands over to.
     */
    public static Intent handOverOnKnownTerminal() throws InterruptedException {
        SplashActivity splash = startOnKnownTerminal();
        Application app = RuntimeEnvironment.getApplication();
        ExternalApiJobTest.idleUntil(() -> splash.findViewById(R.id.acceptButton) != null || shadowOf(app).peekNextStartedActivity() != null);
        if (splash.findViewById(R.id.acceptButton) != null) {
            splash.findViewById(R.id.acceptButton).performClick();
        }
        // The core starts on background threads: the hand-over is the next screen started.
        return ExternalApiJobTest.nextScreen();
    }

    /** Opens the splash screen on a known POS terminal and grants the permissions it asks for. */
    private static SplashActivity startOnKnownTerminal() {
        ShadowBuild.setBrand("Android");
        ShadowBuild.setModel("WPOS-3");
        assertTrue(DeviceMatcher.isKnownDevice());
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("the splash screen asks for its permissions", request);
        // Robolectric records the request as a started activity; dropped before the hand-over is
        // queued (getNextStartedActivity returns the last one started).
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return splash;
    }

    /** J1 on an activated terminal: the app started again asks for the PIN (sign-in), not for an activation. */
    @Test
    public void anActivatedTerminalStartsAtSignIn() throws Exception {
        ProcessingServer server = new ProcessingServer("FakeReader:1111");
        ExternalApiJobTest.start(server);
        try {
            ExternalApiJobTest.signInOnly(server);
            RequestManager.instance = null;
            DialogUtils.router = null;
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            ShadowBuild.setModel("WPOS-3"); // signInOnly's phone would fail the security check
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
