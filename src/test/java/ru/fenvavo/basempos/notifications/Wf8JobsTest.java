package ru.fenvavo.basempos.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import ixrarex.payment.DialogUtils;
import ixrarex.payment.FieldConfig;
import ixrarex.payment.LoginType;
import ixrarex.payment.Notification2;
import ixrarex.payment.PaymentView4;
import ixrarex.payment.RequestManager;
import ixrarex.payment.TerminalAidInfo;
import ixrarex.payment.WorkflowRequestCallback;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.basempos.activation.ActivationActivity;
import ru.fenvavo.basempos.notifications.firebase.MyJobService;
import ru.fenvavo.basempos.splash.SplashStartTest;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The job service the manifest declares, the terminal's payment workflows, activation by reader. */
@RunWith(RobolectricTestRunner.class)
public class Wf8JobsTest {

    /** The app makes its server client and core once per process: these are for this test's server. */
    @Before
    public void forgetTheCore() {
        RequestManager.instance = null;
        DialogUtils.router = null;
    }

    @After
    public void forgetTheApplication() {
        ExternalApiJobTest.forget();
    }

    @Test
    public void theJobServiceIsDeclaredForTheJobScheduler() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String permission = app.getPackageManager()
                .getServiceInfo(new ComponentName(app, MyJobService.class), 0).permission;
        assertEquals("android.permission.BIND_JOB_SERVICE", permission);
    }

    /** The signed-in terminal lists its workflow; choosing it loads its step's fields from the server. */
    @Test
    public void aWorkflowsStepFieldsComeFromTheServer() throws Exception {
        System.setProperty("processing.workflows", "A0000006581010:Account/NUMBER/MANDATORY");
        ProcessingServer server = new ProcessingServer("FakeReader:1111");
        System.clearProperty("processing.workflows");
        ExternalApiJobTest.start(server);
        try {
            ExternalApiJobTest.signIn(server);
            PaymentView4 core = AppBase.instance.coreClient.getPaymentView();
            TerminalAidInfo workflow = core.getTransactions().get(0);
            final Object[] loaded = new Object[1];
            core.showMenu(workflow.rid + workflow.pix, new WorkflowRequestCallback() {
                public void onReadersLoaded(List<FieldConfig> fields) { loaded[0] = fields.get(0); }
                public void onFailure(Notification2 result) { loaded[0] = result.message; }
                public void onResult(int repeatCount) { }
                public void onWrongApi() { }
                public void onCancelled() { loaded[0] = "cancelled"; }
            });
            waitFor(() -> loaded[0] != null);
            FieldConfig field = (FieldConfig) loaded[0];
            assertEquals("Account", field.name);
            assertEquals(FieldConfig.InputType.NUMBER, field.inputType);
            assertEquals(FieldConfig.RequirementLevel.MANDATORY, field.requirement);
        } finally {
            server.stop();
        }
    }

    /**
     * With the reader among the app's login types, its serial is sent, the server asks for the
     * reader's password, and serial and password activate and sign in the terminal.
     */
    @Test
    public void aReadersSerialAndPasswordActivateTheTerminal() throws Exception {
        ProcessingServer server = new ProcessingServer("READER01:1111");
        ExternalApiJobTest.start(server);
        try {
            Intent next = SplashStartTest.handOverOnKnownTerminal();
            ShadowBuild.setModel("Pixel"); // a phone, with a card reader of its own
            AppBase.instance.getAppConfig().contactMethods.add(LoginType.READER);
            View window = Robolectric.buildActivity(ActivationActivity.class, next).setup().get().getWindow().getDecorView();
            ((TextView) window.findViewById(R.id.destination_field)).setText("READER01");
            window.findViewById(R.id.next_button).performClick();
            TextView hint = window.findViewById(R.id.switch_holder);
            String asked = RuntimeEnvironment.getApplication().getString(R.string.fragment_activation_reader_desc_password);
            waitFor(() -> asked.equals(hint.getText().toString()));
            ((TextView) window.findViewById(R.id.password_field)).setText("1111");
            window.findViewById(R.id.next_button).performClick();
            Intent[] main = new Intent[1];
            waitFor(() -> (main[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(OperationActivity.class.getName(), main[0].getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
