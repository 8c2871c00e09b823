package ixrarex.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** Known POS terminals get the built-in printer and the device start-up path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceMatcherTest {

    @Test
    public void knownTerminalsAreRecognisedByTheirBuildProperties() {
        ShadowBuild.setBrand("google");
        ShadowBuild.setModel("Pixel 8");
        ShadowBuild.setDevice("shiba");
        assertFalse(DeviceMatcher.isKnownDevice());

        ShadowBuild.setBrand("AISINO");
        ShadowBuild.setModel("A90 Pro");
        assertTrue(DeviceMatcher.isKnownDevice());

        ShadowBuild.setBrand("other");
        ShadowBuild.setModel("A70");
        ShadowBuild.setDevice("a70");
        assertTrue(DeviceMatcher.isKnownDevice());
        ShadowBuild.setDevice("A70s");
        assertFalse("the A70 device name must match whole", DeviceMatcher.isKnownDevice());
    }
}
