package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTabsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** J10: each page the tabs show titles the toolbar, which keeps one settings and one call item. */
    @Test
    public void eachTabTitlesTheToolbarAndKeepsItsItemsOnce() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server);
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        for (int tab : new int[] {1, 0, 1}) {
            screen.tabsController.tabLayout.getTabAt(tab).select();
            ExternalApiJobTest.idle(8);
        }
        assertEquals(screen.getString(R.string.operations), screen.toolbarState.title);
        assertEquals(1, screen.leftMenu.getMenu().size());
        assertEquals(1, screen.rightMenu.getMenu().size());
        screen.tabsController.tabLayout.getTabAt(0).select();
        assertEquals(screen.getString(R.string.payment_toolbar_title), screen.toolbarState.title);
        // The app's screens are kept out of screenshots (the remote config's secureScreen, "true" by default).
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** Re-created (rotated) with an operation's details open, the screen comes back from a screen it started (the contact centre's call) to its tabs. */
    @Test
    public void aRecreatedScreenComesBackFromACallToItsTabs() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        ActivityController<OperationActivity> controller = Robolectric.buildActivity(OperationActivity.class).setup();
        controller.recreate();
        OperationActivity screen = controller.get();
        ExternalApiJobTest.openFirstOperation(screen);
        screen.findViewById(R.id.action_call).performClick();
        ExternalApiJobTest.idle(2);
        shadowOf(screen.getApplication()).grantPermissions("android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE");
        screen.findViewById(R.id.callButton).performClick();
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewpager).getVisibility());
    }
}
