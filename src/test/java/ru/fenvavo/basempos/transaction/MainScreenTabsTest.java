package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    }
}
