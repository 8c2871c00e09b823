/*
 * Checks, under Robolectric, how DeviceMatcher tells a known terminal apart by its Build brand,
 * model and device, and how a DeviceProfile connects the A90 reader and then runs a timed
 * disconnect. ShadowBuild values are set one at a time, so each assertion also sees whatever
 * earlier lines left in place. The second test puts every listener and lifecycle callback into one
 * list and checks the list's order after a wait.
 */
package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** Known POS terminals get the built-in printer and the device start-up path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceMatcherTest {

    @Test
    public void knownTerminalsAreRecognisedByTheirBuildProperties() {
        // A plain phone: none of its three properties match, so isKnownDevice is false.
        ShadowBuild.setBrand("google");
        ShadowBuild.setModel("Pixel 8");
        ShadowBuild.setDevice("shiba");
        assertFalse(DeviceMatcher.isKnownDevice());

        // Only brand and model change here, and the device stays shiba, so this match rests on
        // brand AISINO with model A90 Pro.
        ShadowBuild.setBrand("AISINO");
        ShadowBuild.setModel("A90 Pro");
        assertTrue(DeviceMatcher.isKnownDevice());

        // The brand no longer matches, so the A70 is recognised through its device name a70; A70s
        // then fails, because the name is compared whole.
        ShadowBuild.setBrand("other");
        ShadowBuild.setModel("A70");
        ShadowBuild.setDevice("a70");
        assertTrue(DeviceMatcher.isKnownDevice());
        ShadowBuild.setDevice("A70s");
        assertFalse("the A70 device name must match whole", DeviceMatcher.isKnownDevice());
    }

    /**
     * The A90's built-in reader, once chosen, is connected and its listener told; a timed disconnect
     * of it then ends well, and its timeout does not fire after.
     */
    @Test
    public void theBuiltInReaderConnectsWhenChosenAndItsDisconnectEndsWell() throws Exception {
        List<String> heard = new ArrayList<>();
        DeviceProfile reader = new DeviceProfile(RuntimeEnvironment.getApplication(), new TerminalListener() {
            public void onReaderConnected() { heard.add("connected"); }
            public void onReaderError() { heard.add("error"); }
            public void onReaderDisconnected() { heard.add("disconnected"); }
            public void onReaderDisconnectedWithOutCallbacks() { }
            public void onDevicesFound(List<String> devices) { }
        }, new TerminalConfig2());
        // connect("A90") must set channel.active at once, and the listener's "connected" is the
        // first entry expected.
        reader.connect("A90");
        assertTrue(reader.channel.active);
        // The disconnect starts with a 100 ms timeout; its outcome reaches the LifecycleListener
        // through DisconnectCallbackAdapter, where onStart records "stopped" and onStop records
        // "stop failed".
        reader.channel.connectWithTimeout(new DisconnectCallbackAdapter(new CardErrorMapper(), new LifecycleListener() {
            public void onStart() { heard.add("stopped"); }
            public void onStop() { heard.add("stop failed"); }
        }), 100);
        // Sleeping 300 ms, three times the timeout, gives a late timeout time to fire; a list
        // holding exactly connected then stopped shows that it did not, and that no error or
        // disconnected callback came.
        Thread.sleep(300);
        assertEquals("[connected, stopped]", heard.toString());
    }
}
