package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import ixrarex.payment.CardReaderTypeHolder;
import ixrarex.payment.ReaderModel2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.transaction.flow.CardTransactionFlowActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** A card payment from the main screen when its server can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentErrorsTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** J11 error path: the payment's access gets no answer; the card screen says so and its finish closes it. */
    @Test
    public void aPaymentWhoseAccessGetsNoAnswerIsToldAsANetworkError() throws Exception {
        server.start(0);
        System.setProperty("softpos.port", String.valueOf(server.getPort()));
        ExternalApiJobTest.signInOnly(server);
        OperationActivity main = Robolectric.buildActivity(OperationActivity.class).setup().get();
        press(main.findViewById(R.id.numeric_keyboard_layout), "5");
        main.findViewById(R.id.pay_by_card_button).performClick();
        CardReaderTypeHolder.getInstance().saveType(null, ReaderModel2.FAKE_READER);
        server.stop();
        CardTransactionFlowActivity flow = Robolectric.buildActivity(CardTransactionFlowActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String told = flow.getString(R.string.error_network_connection_during_card_operation);
        ExternalApiJobTest.idleUntil(() -> told.equals(((TextView) flow.findViewById(R.id.custom_dialog_content)).getText().toString()));
        assertEquals(told, ((TextView) flow.findViewById(R.id.custom_dialog_content)).getText().toString());
        flow.findViewById(R.id.revertButton).performClick();
        assertTrue(flow.isFinishing());
    }

    private static void press(View keys, String key) {
        if (keys instanceof TextView && key.equals(((TextView) keys).getText().toString())) {
            keys.performClick();
        }
        for (int i = 0; keys instanceof ViewGroup && i < ((ViewGroup) keys).getChildCount(); i++) {
            press(((ViewGroup) keys).getChildAt(i), key);
        }
    }
}
