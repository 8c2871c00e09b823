package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** What the main screen draws as it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenShowsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /**
     * The payment page puts Settings and Call on the toolbar while the pager is measured
     * (AmountFragment.setupToolbar), and they are drawn with a width; of the pay buttons only the
     * terminal's show: no crypto button without cryptoEnabled (PaymentTypeOptions).
     */
    @Test
    public void theToolbarItemsAreDrawnAndOnlyTheTerminalsPayButtonsShow() throws Exception {
        ExternalApiJobTest.start(server);
        ExternalApiJobTest.signIn(server);
        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.action_settings, R.id.action_call, R.id.pay_by_card_button, R.id.pay_by_cash_button, R.id.pay_by_crypto_money_button}) {
            View view = screen.findViewById(id);
            shown.append(view.isShown() && view.getWidth() > 0).append(' ');
        }
        assertEquals("true true true true false ", shown.toString());
    }
}
