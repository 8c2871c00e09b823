package ru.fenvavo.basempos.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import ixrarex.payment.AppBase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.basempos.notifications.firebase.MyFirebaseMessagingService;

/** The components the manifest registers for the background: the push service. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @After
    public void forgetTheApplication() {
        AppBase.instance = null;
    }

    @Test
    public void aPushMessageIsShownAsANotification() throws InterruptedException {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "processing")
                .putExtra("gcm.notification.title", "Payment")
                .putExtra("gcm.notification.body", "Confirmed");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(manager).size() == 0; i++) {
            Thread.sleep(20);
        }
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Payment", shadowOf(shown).getContentTitle().toString());
        assertEquals("Confirmed", shadowOf(shown).getContentText().toString());
    }
}
