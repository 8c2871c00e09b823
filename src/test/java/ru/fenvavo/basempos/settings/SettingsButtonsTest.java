package ru.fenvavo.basempos.settings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import ixrarex.payment.AppBase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** Which of Settings' buttons a terminal's configuration offers. */
@RunWith(RobolectricTestRunner.class)
public class SettingsButtonsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** The buttons' visibility: printer registration block, close day, service settings, cash expense. */
    private String shown(boolean allowAdjust) throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        return shownNow(allowAdjust);
    }

    private String shownNow(boolean allowAdjust) {
        AppBase.instance.getAppConfig().allowAdjust = allowAdjust;
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.settings_registration_container, R.id.settings_close_oper_day_button, R.id.settings_service_settings_button,
                R.id.settings_expense_button}) {
            shown.append(a.findViewById(id).getVisibility() == View.VISIBLE ? "+" : "-");
        }
        return shown.toString();
    }

    @Test
    public void aTerminalThatMayCloseItsDayOffersItWithThePrinter() throws Exception {
        assertEquals("++-+", shown(false));
    }

    /**
     * The sign-in's operation rights (Access: each item's Operation, matched by its label in any
     * case, and Allowed): a close day not allowed is not offered (SessionDataSaver.storeOperations);
     * and its cash operations: without EXPENSE no cash expense is offered.
     */
    @Test
    public void theSignInDecidesTheCloseDayAndTheExpense() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signInOnly(server, answer -> {
            answer.add("Access", JsonParser.parseString("{\"Items\":[{\"Operation\":\"closeday\",\"Allowed\":false}]}"));
            answer.getAsJsonArray("PaymentInstruments").get(1).getAsJsonObject().getAsJsonArray("operations").remove(new JsonPrimitive("EXPENSE"));
        });
        assertEquals("+---", shownNow(false));
    }

    @Test
    public void anAdjustableTerminalOffersOnlyItsServiceSettings() throws Exception {
        assertEquals("--++", shown(true));
    }
}
