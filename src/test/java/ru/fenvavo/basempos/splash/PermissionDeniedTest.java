/*
 * Walks the splash screen on a known terminal model to its permission request and answers it with
 * the last permission denied. It then checks that the error_permission message fills the dialog
 * and that no activity is started. forgetTheApplication() clears the static AppBase.instance
 * afterwards.
 */
package ru.fenvavo.basempos.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.softpos.alfaru.R;

/** The start's error path: without the permissions it asks for, the app goes no further. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDeniedTest {

    @After
    public void forgetTheApplication() {
        // AppBase.instance is static and would otherwise outlive this test's Application and leak
        // into the next test.
        AppBase.instance = null;
    }

    @Test
    public void aDeniedPermissionStopsTheStartWithItsMessage() {
        // Brand "Android" and model "WPOS-3" make the start pass its device check and reach the
        // permission request, which getLastRequestedPermission then returns.
        ShadowBuild.setBrand("Android");
        ShadowBuild.setModel("WPOS-3");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so only the last entry is
        // denied. For example, three requested permissions give {GRANTED, GRANTED, DENIED}.
        int[] results = new int[asked.requestedPermissions.length];
        results[results.length - 1] = PackageManager.PERMISSION_DENIED;
        // Drops what was recorded before the answer, so the final null check sees only activities
        // started after the denial.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Idling lets the result's handling post and show the error dialog before its content is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(splash.getString(R.string.error_permission),
                ((TextView) splash.findViewById(R.id.custom_dialog_content)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
