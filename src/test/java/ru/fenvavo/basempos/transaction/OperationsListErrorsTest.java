package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.ixrarex.payment.TabPage;
import ixrarex.payment.AppBase;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.RequestManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The operations list's error paths: what it tells the user when the server can't answer the list. */
@RunWith(RobolectricTestRunner.class)
public class OperationsListErrorsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        System.clearProperty("softpos.port");
        RequestManager.instance = null;
        DialogUtils.router = null;
        AppBase.instance = null;
    }

    @Test
    public void anUnreachableServerIsANetworkErrorThatMayBeRetried() throws Exception {
        server.start(0);
        System.setProperty("softpos.port", String.valueOf(server.getPort()));
        ExternalApiJobTest.signIn(server);
        server.stop();
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        screen.tabsController.tabLayout.getTabAt(screen.tabsController.tabs.indexOf(TabPage.OPERATIONS)).select();
        ExternalApiJobTest.idleUntil(() -> screen.findViewById(R.id.custom_dialog_content) != null);
        assertEquals(screen.getString(R.string.error_network_connection),
                ((TextView) screen.findViewById(R.id.custom_dialog_content)).getText().toString());
        assertTrue(screen.findViewById(R.id.custom_dialog_accept_button).isShown());
    }
}
