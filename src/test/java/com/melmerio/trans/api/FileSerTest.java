package com.melmerio.trans.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The smart-POS vendor's log service: a request names a folder of this app's to list, and the
 * listing is broadcast back as the done action.
 */
@RunWith(RobolectricTestRunner.class)
public class FileSerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serveThisApp() {
        ReflectionHelpers.setStaticField(FileSer.class, "mContext", app);
        ReflectionHelpers.setStaticField(FileSer.class, "mPkg", app.getPackageName());
        app.getFilesDir();
    }

    private List<String> answeredIds() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> ids = new ArrayList<String>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.melmerio.ota.app.done".equals(intent.getAction())) {
                ids.add(intent.getStringExtra("id"));
            }
        }
        return ids;
    }

    @Test
    public void onlyFoldersOfThisAppAreListed() {
        FileSer.getFileList("files", "1");
        FileSer.getFileList("/", "2");
        assertEquals(1, answeredIds().size());
        assertEquals("1", answeredIds().get(0));
    }
}
