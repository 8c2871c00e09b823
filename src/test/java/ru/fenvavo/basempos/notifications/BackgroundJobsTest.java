/*
 * Exercises the app's push components directly through Robolectric service and activity builders.
 * It covers the messaging service turning push intents into notifications, the instance-ID service
 * reacting to a new token, and the proxy activity handling notification actions. Tests that need
 * the processing server start it, sign in, and stop it in a finally block; the after-hook releases
 * the shared application state. Notifications are awaited by polling the shadow notification
 * manager, and screen changes are read from the application's queue of started activities.
 */
package ru.fenvavo.basempos.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import ru.fenvavo.basempos.notifications.firebase.MyFirebaseInstanceIDService;
import ru.fenvavo.basempos.notifications.firebase.MyFirebaseMessagingService;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.basempos.transaction.flow.DynamicQrPaymentActivity;
import ru.fenvavo.feature.externalapplication.ExternalCardErrorsTest;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The components the manifest registers for the background: the push service, the push token's, the notification's action. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @After
    public void forgetTheApplication() {
        ExternalApiJobTest.forget();
    }

    @Test
    public void aPushMessageIsShownAsANotification() throws InterruptedException {
        // The title and body sit under the gcm.notification keys; the assertions below expect them
        // back as the notification's title and text.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "processing")
                .putExtra("gcm.notification.title", "Payment")
                .putExtra("gcm.notification.body", "Confirmed");
        // startCommand hands the intent to the service. The check below polls until the manager
        // holds a notification rather than reading it at once.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ExternalApiJobTest.idleUntil(() -> shadowOf(manager).size() > 0);
        // Index 0 is the first notification posted; the test reads only that one.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Payment", shadowOf(shown).getContentTitle().toString());
        assertEquals("Confirmed", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void aNewPushTokenEndsTheSessionWhichAsksForThePinAgain() throws Exception {
        ProcessingServer server = new ProcessingServer("FakeReader:1111");
        ExternalApiJobTest.start(server);
        try {
            ExternalApiJobTest.signIn(server);
            // An operation screen is opened so that a screen is present when the token arrives.
            // The two tests further down show that with no screen open, nothing starts.
            Robolectric.buildActivity(OperationActivity.class).setup();
            // Drops the starts recorded during sign-in and screen setup, so the next screen read
            // is the one caused by the token change.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent().putExtra("token", "new")).create().startCommand(0, 1);
            assertEquals(SignInActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** J35 with J34: a new push token during another application's card payment ends it; the caller is told of the unknown session (031). */
    @Test
    public void aNewPushTokenDuringAnExternalPaymentAnswersTheCallerWithTheUnknownSession() throws Exception {
        ProcessingServer server = new ProcessingServer("FakeReader:1111");
        ExternalApiJobTest.start(server);
        try {
            // The session returned by sign-in is handed to the external call, so the card payment
            // runs inside it.
            String session = ExternalApiJobTest.signIn(server);
            Activity caller = ExternalCardErrorsTest.cardPaymentCall(session);
            // The caller's started intent is the card flow, and it is built into a real flow
            // screen.
            Intent card = shadowOf(caller).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(CardTransactionFlowActivity.class, card).setup().get();
            // Lets queued work run so that the flow is under way before the token arrives.
            ExternalApiJobTest.idle(20);
            Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent().putExtra("token", "new")).create().startCommand(0, 1);
            // Delivers the flow screen's result code and intent back to the caller, as the system
            // would on finish, so the caller can build its answer.
            shadowOf(caller).receiveResult(card, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            ExternalApiJobTest.idleUntil(() -> ExternalApiJobTest.answer(caller) != null);
            // The answer is JSON text, and code 31 in its errorData is the unknown-session error.
            // The message argument prints the whole answer if the check fails.
            assertTrue(ExternalApiJobTest.answer(caller), ExternalApiJobTest.answer(caller).contains("\"errorData\":{\"code\":31,"));
        } finally {
            server.stop();
        }
    }

    /** J35: a push whose notification part holds only its click action is shown too. */
    @Test
    public void aPushWithOnlyAClickActionIsShown() throws InterruptedException {
        // Only the click-action key is set: there is no sender, title or body.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.click_action", "DYNAMIC_QR_OPERATION_CONFIRM");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ExternalApiJobTest.idleUntil(() -> shadowOf(manager).size() > 0);
        // Exactly one notification must be posted for this push.
        assertEquals(1, shadowOf(manager).size());
    }

    /** J35: a push with no notification part (its data alone) is shown too. */
    @Test
    public void aPushWithOnlyDataIsShown() throws InterruptedException {
        // There are no gcm.notification keys at all, only a sender and a data field.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "processing").putExtra("transactionNumber", "7");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ExternalApiJobTest.idleUntil(() -> shadowOf(manager).size() > 0);
        assertEquals(1, shadowOf(manager).size());
    }

    /** J35: a new push token reaching the app before any screen opened (a background start) changes nothing. */
    @Test
    public void aNewPushTokenWithNoScreenOpenIsTakenQuietly() {
        // No activity has been built before the token arrives.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent().putExtra("token", "new")).create().startCommand(0, 1);
        // Null means no activity start was recorded at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** J35, J36: a confirmation tapped with no screen open (it finishes at once) is no screen a new push token ends a session on. */
    @Test
    public void aNewPushTokenAfterATapWithNoScreenOpenIsTakenQuietly() {
        // Built with an action string and no extras.
        Robolectric.buildActivity(ProxyActionActivity.class, new Intent("M_VISA_REFUND_CONFIRM")).setup();
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent().putExtra("token", "new")).create().startCommand(0, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** J36: a confirmation notification's action (ProxyActionActivity) confirms the dynamic QR payment on screen, paid by its code. */
    @Test
    public void aTappedConfirmationConfirmsTheQrPaymentOnScreen() throws Exception {
        ProcessingServer server = new ProcessingServer("FakeReader:1111");
        ExternalApiJobTest.start(server);
        try {
            ExternalApiJobTest.signInOnly(server);
            AppBase.instance.getAppConfig().connectTimeoutMs = 60_000; // no QR status poll confirms before the tap
            // The screen is started with an amount and no other extra.
            Intent start = new Intent(RuntimeEnvironment.getApplication(), DynamicQrPaymentActivity.class).putExtra("Amount", 12500L);
            DynamicQrPaymentActivity screen = Robolectric.buildActivity(DynamicQrPaymentActivity.class, start).setup().get();
            // Waits until the image view holds a drawable, so there is a code to scan.
            ExternalApiJobTest.idleUntil(() -> screen.qrCodeImage.getDrawable() != null);
            // The scanned image is paid on the server, which returns the transaction number that
            // the confirm action then carries as a string extra.
            Integer paid = server.payQr(ExternalApiJobTest.scan(screen.qrCodeImage));
            Robolectric.buildActivity(ProxyActionActivity.class,
                    new Intent("DYNAMIC_QR_OPERATION_CONFIRM").putExtra("transactionNumber", String.valueOf(paid))).setup();
            // Polling rrn waits for the confirm to be processed; it must then equal the value
            // asserted next.
            ExternalApiJobTest.idleUntil(() -> AppBase.instance.sessionManager.rrn != null);
            assertEquals("000000000001", AppBase.instance.sessionManager.rrn);
        } finally {
            server.stop();
        }
    }
}
