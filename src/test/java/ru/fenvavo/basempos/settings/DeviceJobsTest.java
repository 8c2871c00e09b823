package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import ixrarex.payment.*;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Settings' jobs on the device: the reader's firmware update, the store application. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @Before
    public void signIn() throws Exception {
        server.start(0);
        System.setProperty("softpos.port", String.valueOf(server.getPort()));
        ExternalApiJobTest.signIn(server);
        CardReaderTypeHolder.getInstance().saveType(null, ReaderModel2.FAKE_READER);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("softpos.port");
        RequestManager.instance = null;
        DialogUtils.router = null;
        AppBase.instance = null;
    }

    /**
     * J25: the reader update connects the chosen reader, is granted its access and runs the update,
     * which ends with nothing to install (the host names no firmware): Settings closes.
     */
    @Test
    public void theReaderUpdateRunsToItsEnd() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_update_reader_button).performClick();
        idle();
        assertEquals(CardOperationType.UPDATE_FIRMWARE, AppBase.instance.coreClient.getCallbackRegistry().sessionStore.getTransactionType());
        assertTrue(settings.isFinishing());
    }

    /** J30: the store button opens the installed store application. */
    @Test
    public void theStoreButtonOpensTheStore() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "ru.fenvavo.store";
        launcher.activityInfo.name = "Launcher";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("ru.fenvavo.store"), launcher);
        settings.findViewById(R.id.settings_open_store_button).performClick();
        idle();
        assertEquals("ru.fenvavo.store", shadowOf(settings).getNextStartedActivity().getComponent().getPackageName());
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
