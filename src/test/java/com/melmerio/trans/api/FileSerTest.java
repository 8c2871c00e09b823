/*
 * Checks how FileSer answers a folder-listing request from Robolectric's application, along with
 * unrelated checks on ScanApi, LcdApi and HsmApi. Before each test, FileSer's static context and
 * package fields are set to the application, so getFileList can run without initFileLogBroard.
 * Answers are collected by draining the main looper and keeping only the broadcasts with the done
 * action, each carrying the request id. Any static state a test changes (EventCall, tokenService,
 * mContext, AppBase.instance) is reset afterwards, in the test itself or in the @After method.
 */
package com.melmerio.trans.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;
import com.melmerio.trans.api.body.BodyTextProperty;
import ixrarex.payment.AppBase;
import ixrarex.payment.HsmHandler;
import ixrarex.payment.ScanResultListener;
import ixrarex.payment.SdkServiceConnector;
import ixrarex.payment.TextList;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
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
        // FileSer keeps its context and package name in static fields, and the listing tests rely
        // on both pointing at this application.
        ReflectionHelpers.setStaticField(FileSer.class, "mContext", app);
        ReflectionHelpers.setStaticField(FileSer.class, "mPkg", app.getPackageName());
        // getFilesDir creates the app's files directory if it is missing, so the "files" folder
        // requested below exists.
        app.getFilesDir();
    }

    @After
    public void forgetTheApplication() {
        // Clears the static AppBase.instance so a value set during this test does not carry into
        // the next one.
        AppBase.instance = null;
    }

    private List<String> answeredIds() {
        // Runs the work queued on the main looper first, so broadcasts that FileSer sends from
        // there are recorded before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> ids = new ArrayList<String>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Only done-action broadcasts count, and their "id" extra echoes the id that was
            // passed to getFileList.
            if ("com.melmerio.ota.app.done".equals(intent.getAction())) {
                ids.add(intent.getStringExtra("id"));
            }
        }
        return ids;
    }

    /** The vendor's scan service reports a failure, code 3: the polled scan returns it, not success (0). */
    @Test
    public void aFailedScanIsNotReadAsSuccess() throws Exception {
        // The listener kept in ScanApi's static field is called directly, the way the scan service
        // would call it.
        ScanResultListener service = ReflectionHelpers.getStaticField(ScanApi.class, "theScanResult");
        service.onScanFailed(ScanApi.SCANS_ERROR, "scan failed");
        assertEquals(ScanApi.SCANS_ERROR, ScanApi.ScanGetData_Api(new byte[16]));
    }

    /** A radio group drawn with the titles "Yes" and "No": each option keeps its title and style. */
    @Test
    public void radioOptionsKeepTheirTitles() {
        // The proxy answers every TextList call with null, so drawing does not depend on a real
        // event handler. The field is reset to null after the draw.
        AppContext.EventCall = (TextList) Proxy.newProxyInstance(TextList.class.getClassLoader(),
                new Class<?>[] {TextList.class}, (proxy, method, args) -> null);
        LcdApi.DrawRadioButton_Api(1, 0, 100, 40, new String[] {"Yes", "No"}, new int[] {0, 1}, 2, 0, 0);
        // The radio group is the last entry the draw added to BODYTEXTLIST, and it is taken before
        // ScrCls_Api runs.
        BodyTextProperty radio = (BodyTextProperty) AppContext.BODYTEXTLIST.lastElement();
        LcdApi.ScrCls_Api();
        AppContext.EventCall = null;
        // Option index 1 pairs the title "No" with style 1 from the parallel title and style
        // arrays.
        assertEquals("No", radio.getList().get(1).title);
        assertEquals(1, radio.getList().get(1).style);
    }

    /** The key store service throws on a reset: the reset reports failure. */
    @Test
    public void aFailedKeyStoreResetIsNotReadAsSuccess() {
        // Every call on the token service throws RemoteException, and the finally block clears the
        // service so later tests do not inherit it.
        SdkServiceConnector.getInstance().tokenService = (HsmHandler) Proxy.newProxyInstance(HsmHandler.class.getClassLoader(),
                new Class<?>[] {HsmHandler.class}, (proxy, method, args) -> { throw new RemoteException(); });
        try {
            assertFalse(HsmApi.resetKeyStore_Api());
        } finally {
            SdkServiceConnector.getInstance().tokenService = null;
        }
    }

    @Test
    public void onlyFoldersOfThisAppAreListed() {
        // The request for "files" is answered with id "1". The request for "/" gets no answer, so
        // exactly one id is recorded. Calling answeredIds a second time finds nothing new to
        // deliver.
        FileSer.getFileList("files", "1");
        FileSer.getFileList("/", "2");
        assertEquals(1, answeredIds().size());
        assertEquals("1", answeredIds().get(0));
    }

    @Test
    public void theListingIsSentOnlyToAppsWithTheStoragePermission() {
        final List<String> permissions = new ArrayList<String>();
        // The wrapper records each broadcast's receiver permission, using null for a plain
        // sendBroadcast. The expected list of one permission therefore fails if any unrestricted
        // broadcast is sent.
        ReflectionHelpers.setStaticField(FileSer.class, "mContext", new ContextWrapper(app) {
            @Override
            public void sendBroadcast(Intent intent) {
                permissions.add(null);
            }

            @Override
            public void sendBroadcast(Intent intent, String receiverPermission) {
                permissions.add(receiverPermission);
            }
        });
        FileSer.getFileList("files", "1");
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), permissions);
    }

    @Test
    public void theRequestIsTakenOnlyFromAppsWithTheStoragePermission() {
        // initFileLogBroard makes the device's log folder; what it makes here goes again.
        File storage = new File("/storage");
        // Records whether /storage already existed, so the cleanup removes only the directories
        // this test created.
        boolean hadStorage = storage.exists();
        FileSer.initFileLogBroard(app, "");
        try {
            String permission = null;
            // The permission of the last receiver registered for the log action is kept. If there
            // is none, it stays null and the assert fails.
            for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
                if (wrapper.intentFilter.hasAction("com.melmerio.ota.app.log")) {
                    permission = wrapper.broadcastPermission;
                }
            }
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, permission);
        } finally {
            FileSer.exitFileLog();
            if (!hadStorage) {
                // File.delete removes only empty directories, so the innermost directory is
                // deleted first.
                new File("/storage/sdcard0/log").delete();
                new File("/storage/sdcard0").delete();
                storage.delete();
            }
        }
    }
}
