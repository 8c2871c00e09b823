package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import app.ixrarex.payment.TabPage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ixrarex.payment.DeviceState;
import ixrarex.payment.TransactionDetailsFragment;
import ixrarex.payment.TransactionDismissListener;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/**
 * The cash refund of a listed cash payment: RefundController2 runs it on the payment view, and it
 * is registered and confirmed at the processing server (RefundRegister, RefundConfirm).
 */
@RunWith(RobolectricTestRunner.class)
public class CashRefundJobTest {

    private final ProcessingServer server = new ProcessingServer("FakeReader:1111");

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    @Test
    public void aListedCashPaymentsRefundIsRegisteredAndConfirmed() throws Exception {
        server.start(0);
        System.setProperty("softpos.port", String.valueOf(server.getPort()));
        String session = "\"Session\":\"" + ExternalApiJobTest.signInOnly(server) + "\"";
        ExternalApiJobTest.post(server, "PaymentRegister", session + ",\"Amount\":12345");
        String rrn = ExternalApiJobTest.post(server, "PaymentConfirm", session + ",\"PIData\":{\"@type\":\"CASH\"}").get("RRN").getAsString();

        OperationActivity screen = Robolectric.buildActivity(OperationActivity.class).setup().get();
        screen.tabsController.tabLayout.getTabAt(screen.tabsController.tabs.indexOf(TabPage.OPERATIONS)).select();
        idle();
        RecyclerView list = screen.findViewById(R.id.transaction_list);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        // The details of the listed cash payment; the refund dialog's dismissal starts the cash
        // refund of that operation (TransactionDismissListener: a payment's refund is RefundController2).
        DeviceState details = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransactionDetailsFragment) {
                details = (DeviceState) fragment.getArguments().getSerializable("transactionDetails");
            }
        }
        assertEquals(rrn, details.rrn);
        new TransactionDismissListener(2000L, null, screen, details).onDismiss(null);
        idle();

        // The cash refund register names neither the refunded operation nor the amount (the first
        // commit's RefundRegisterRequest3 sends the terminal only): the stand-in books a cash refund
        // of the day, confirmed by the app's RefundConfirm.
        JsonArray day = ExternalApiJobTest.post(server, "GetOperations", session).getAsJsonArray("Trans");
        JsonObject refunded = day.get(day.size() - 1).getAsJsonObject();
        assertEquals("REFUND", refunded.get("@tp").getAsString());
        assertEquals("CASH", refunded.getAsJsonObject("PIData").get("@type").getAsString());
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
