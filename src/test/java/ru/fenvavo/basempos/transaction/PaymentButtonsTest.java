package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The payment tab: its pay buttons take only an amount above zero, and one tap at a time. */
@RunWith(RobolectricTestRunner.class)
public class PaymentButtonsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void thePayButtonsFollowTheAmount() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        View pay = screen.findViewById(R.id.pay_by_card_button);
        StringBuilder enabled = new StringBuilder().append(pay.isEnabled());
        for (String key : new String[] {"5", "\u232b"}) {
            ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), key);
            enabled.append(' ').append(pay.isEnabled());
        }
        assertEquals("false true false", enabled.toString());
    }

    @Test
    public void aDoubleTapStartsOnePayment() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        ExternalApiJobTest.tap(screen.findViewById(R.id.numeric_keyboard_layout), "5");
        View pay = screen.findViewById(R.id.pay_by_card_button);
        pay.performClick();
        pay.performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
