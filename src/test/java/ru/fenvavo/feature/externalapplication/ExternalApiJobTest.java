package ru.fenvavo.feature.externalapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import ixrarex.payment.AppBase;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The API for other applications: a call is answered through the calling Activity's result. */
@RunWith(RobolectricTestRunner.class)
public class ExternalApiJobTest {

    @After
    public void forgetTheApplication() {
        AppBase.instance = null;
    }

    @Test
    public void aPaymentCallWithUnreadableDataIsAnsweredWithAnError() {
        Intent call = new Intent("ru.fenvavo.ExternalApplication")
                .putExtra("ru.fenvavo.ExternalApplication.OperationTypeKey", "PAYMENT")
                .putExtra("ru.fenvavo.ExternalApplication.InputDataKey", "{credentials:");
        ExternalApplicationActivity screen = Robolectric.buildActivity(ExternalApplicationActivity.class, call).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("{\"result\":{\"code\":1,\"description\":\"Error\"}}",
                shadowOf(screen).getResultIntent().getStringExtra("ru.fenvavo.ExternalApplication.ResultDataKey"));
    }
}
