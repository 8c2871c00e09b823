package ru.fenvavo.basempos.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import app.ixrarex.payment.TabPage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ixrarex.payment.AppBase;
import ixrarex.payment.AuthResult2;
import ixrarex.payment.CredentialsEventData;
import ixrarex.payment.CredentialsResultSaver;
import ixrarex.payment.DeviceState;
import ixrarex.payment.TransactionDetailsFragment;
import ixrarex.payment.TransactionDismissListener;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.OperationAccessStore;
import ixrarex.payment.ParamRequest;
import ixrarex.payment.RequestManager;
import ixrarex.payment.RtpResponse;
import ixrarex.payment.SessionDataSaver;
import ixrarex.payment.TerminalResult;
import ixrarex.payment.TransactionController;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.basempos.splash.SplashStartTest;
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
        server.stop();
        System.clearProperty("softpos.port");
        RequestManager.instance = null;
        DialogUtils.router = null;
        AppBase.instance = null;
        OperationAccessStore.instance = null;
    }

    @Test
    public void aListedCashPaymentsRefundIsRegisteredAndConfirmed() throws Exception {
        server.start(0);
        System.setProperty("softpos.port", String.valueOf(server.getPort()));
        RequestManager.instance = null;
        DialogUtils.router = null;
        SplashStartTest.handOverOnKnownTerminal();
        ShadowBuild.setModel("Pixel");
        String login = "\"FakeReader\",\"OpPwd\":\"MTExMQ==\"";
        ExternalApiJobTest.post(server, "ActivationConfirm", "\"Code\":\"" + server.activationCode("FakeReader") + "\",\"Destination\":" + login);
        RtpResponse settings = new Gson().fromJson(ExternalApiJobTest.post(server, "AuthByReader", "\"SN\":" + login), RtpResponse.class);
        TransactionController core = AppBase.instance.coreClient.getCallbackRegistry().controller;
        new CredentialsResultSaver(new SessionDataSaver<>(core.dataStore, core.terminalState.config), core.terminalState, new CredentialsEventData() {
            public void onEvent(ParamRequest result) { }
            public void onItemSelected(int id) { }
        }, "FakeReader", "FakeReader").onResponse(new TerminalResult(AuthResult2.SUCCESSFUL, "000", null, settings));
        String session = "\"Session\":\"" + settings.getSession() + "\"";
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
