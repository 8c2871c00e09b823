package ru.fenvavo.basempos.notifications;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import ixrarex.payment.AppBase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.basempos.notifications.firebase.MyJobService;

/** Background components the manifest declares for the system to run. */
@RunWith(RobolectricTestRunner.class)
public class Wf8JobsTest {

    @After
    public void forgetTheApplication() {
        AppBase.instance = null;
    }

    @Test
    public void theJobServiceIsDeclaredForTheJobScheduler() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String permission = app.getPackageManager()
                .getServiceInfo(new ComponentName(app, MyJobService.class), 0).permission;
        assertEquals("android.permission.BIND_JOB_SERVICE", permission);
    }
}
