package ru.fenvavo.feature.externalapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import ixrarex.payment.AppBase;
import ixrarex.payment.CardReaderTypeHolder;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.ReaderModel2;
import ixrarex.payment.RequestManager;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Another application's payment and terminal keys update, answered through its Activity result. */
@RunWith(RobolectricTestRunner.class)
public class ExternalJobsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");
    private String session;

    @Before
    public void signIn() throws Exception {
        server.start(0);
        System.setProperty("softpos.port", String.valueOf(server.getPort()));
        session = ExternalApiJobTest.signIn(server);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("softpos.port");
        RequestManager.instance = null;
        DialogUtils.router = null;
        AppBase.instance = null;
    }

    /** A cash payment runs on the cash screen, whose result goes back to the caller. */
    @Test
    public void aCashPaymentIsAnswered() throws Exception {
        Activity caller = call("PAYMENT", ",operationData:{instrument:'CASH',amountData:{amount:5000,currencyCode:643,amountExponent:2}}");
        Intent cash = shadowOf(caller).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(CashPaymentActivity.class, cash).setup().get();
        idle();
        shadowOf(caller).receiveResult(cash, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(answer(caller), answer(caller).contains("\"result\":{\"code\":0"));
    }

    /** The keys update runs with the chosen reader and answers success. */
    @Test
    public void aKeysUpdateIsAnswered() throws Exception {
        CardReaderTypeHolder.getInstance().saveType(null, ReaderModel2.FAKE_READER);
        assertEquals("{\"result\":{\"code\":0,\"description\":\"Success\"}}", answer(call("UPDATE_TERMINAL_KEYS", "")));
    }

    private Activity call(String type, String data) throws InterruptedException {
        Intent call = new Intent("ru.fenvavo.ExternalApplication")
                .putExtra("ru.fenvavo.ExternalApplication.OperationTypeKey", type)
                .putExtra("ru.fenvavo.ExternalApplication.InputDataKey", "{credentials:{authorizationToken:'" + session + "'}" + data + "}");
        Activity screen = Robolectric.buildActivity(ExternalApplicationActivity.class, call).setup().get();
        idle();
        return screen;
    }

    private static String answer(Activity caller) {
        Intent result = shadowOf(caller).getResultIntent();
        return result == null ? null : result.getStringExtra("ru.fenvavo.ExternalApplication.ResultDataKey");
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
