package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.basempos.transaction.flow.CashPaymentActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** J14: Settings' cash expense is registered (ExpenseRegister) and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void aCashExpenseIsRegisteredAndConfirmed() throws Exception {
        server.start(0);
        System.setProperty("softpos.port", String.valueOf(server.getPort()));
        String session = "\"Session\":\"" + ExternalApiJobTest.signInOnly(server) + "\"";
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_expense_button).performClick();
        idle();
        tap(settings.findViewById(R.id.numeric_keyboard_layout), "5");
        settings.findViewById(R.id.pay_by_cash_button).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        Activity cash = Robolectric.buildActivity(CashPaymentActivity.class, started).setup().get();
        idle();
        // Confirmed, it closes its screen (the result screen takes payments only); the stand-in
        // keeps it as the day's cash expense (its register and confirm name no amount).
        assertTrue(cash.isFinishing());
        assertNull(shadowOf(cash).getNextStartedActivity());
        JsonObject booked = ExternalApiJobTest.post(server, "GetOperations", session).getAsJsonArray("Trans").get(0).getAsJsonObject();
        assertEquals("EXPENSE CASH", booked.get("@tp").getAsString() + " " + booked.getAsJsonObject("PIData").get("@type").getAsString());
    }

    private static void tap(View keys, String key) {
        if (keys instanceof TextView && key.contentEquals(((TextView) keys).getText())) {
            keys.performClick();
        }
        for (int i = 0; keys instanceof ViewGroup && i < ((ViewGroup) keys).getChildCount(); i++) {
            tap(((ViewGroup) keys).getChildAt(i), key);
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
