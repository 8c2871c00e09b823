package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The operations list's error paths: what it tells the user when the server can't answer the list. */
@RunWith(RobolectricTestRunner.class)
public class OperationsListErrorsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget();
    }

    /** Signed in on the stand-in, the operations tab opened after the stand-in stopped (or restarted, when given). */
    private OperationActivity listAfter(ProcessingServer restarted) throws Exception {
        ExternalApiJobTest.start(server);
        int port = server.getPort();
        ExternalApiJobTest.signIn(server);
        server.stop();
        if (restarted != null) {
            restarted.start(port);
        }
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ExternalApiJobTest.operationsTab(screen);
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.custom_dialog_content) != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return screen;
    }

    /** An unreachable server is told as a network error; after its Continue, the tab shown again loads the list once the server answers (the failed load no longer counts as running). */
    @Test
    public void anUnreachableServerIsANetworkErrorThatMayBeRetried() throws Exception {
        OperationActivity screen = listAfter(null);
        assertEquals(screen.getString(R.string.error_network_connection),
                ((TextView) screen.findViewById(R.id.custom_dialog_content)).getText().toString());
        assertTrue(screen.findViewById(R.id.custom_dialog_accept_button).isShown());
        screen.findViewById(R.id.custom_dialog_accept_button).performClick();
        server.start(Integer.getInteger("softpos.port"));
        try {
            screen.tabsController.tabLayout.getTabAt(0).select();
            RecyclerView list = ExternalApiJobTest.operationsTab(screen);
            ExternalApiJobTest.idleUntil(() -> list.getChildCount() > 0);
            assertEquals(1, list.getChildCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLeadsBackToSignIn() throws Exception {
        ProcessingServer restarted = new ProcessingServer("FakeReader:1111");
        try {
            PaymentErrorsTest.finishedWithoutRepeat(listAfter(restarted));
            assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        } finally {
            restarted.stop();
        }
    }

    /** A listed operation's details asked after the stand-in forgot the session lead back to sign-in too (031, not an unknown error). */
    @Test
    public void aDetailsLookupForASessionTheServerNoLongerKnowsLeadsBackToSignIn() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        RecyclerView list = ExternalApiJobTest.operationsTab(screen);
        ExternalApiJobTest.idleUntil(() -> list.getChildCount() > 0);
        ProcessingServer restarted = ExternalApiJobTest.restart(server);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
            PaymentErrorsTest.finishedWithoutRepeat(screen);
            assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        } finally {
            restarted.stop();
        }
    }
}
