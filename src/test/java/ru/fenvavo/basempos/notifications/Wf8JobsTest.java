/*
 * Covers two terminal flows against the processing server. One loads a workflow's step fields
 * through the core client's payment view. The other activates a terminal by a card reader's serial
 * and password on the activation screen. Each test starts its own server, stops it in a finally
 * block, and leaves application state to the after-hook. Waits poll a captured value or view text
 * because the work completes in callbacks.
 */
package ru.fenvavo.basempos.notifications;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import ixrarex.payment.FieldConfig;
import ixrarex.payment.LoginType;
import ixrarex.payment.Notification2;
import ixrarex.payment.PaymentView4;
import ixrarex.payment.TerminalAidInfo;
import ixrarex.payment.WorkflowRequestCallback;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.basempos.activation.ActivationActivity;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The terminal's payment workflows, activation by reader. */
@RunWith(RobolectricTestRunner.class)
public class Wf8JobsTest {

    @After
    public void forgetTheApplication() {
        ExternalApiJobTest.forget();
    }

    /** The signed-in terminal lists its workflow; choosing it loads its step's fields from the server. */
    @Test
    public void aWorkflowsStepFieldsComeFromTheServer() throws Exception {
        // The property is read while the server is constructed, so it is set just before and
        // cleared right after. Servers built later in the run therefore get no workflow from it.
        System.setProperty("processing.workflows", "A0000006581010:Account/NUMBER/MANDATORY");
        ProcessingServer server = new ProcessingServer("FakeReader:1111");
        System.clearProperty("processing.workflows");
        ExternalApiJobTest.start(server);
        try {
            ExternalApiJobTest.signIn(server);
            PaymentView4 core = AppBase.instance.coreClient.getPaymentView();
            // The first listed workflow is the one configured through the property.
            TerminalAidInfo workflow = core.getTransactions().get(0);
            // A one-slot array lets the anonymous callback hand its result to the polling lambda.
            // It holds the first field on success, the failure message, or "cancelled".
            final Object[] loaded = new Object[1];
            // The workflow key passed is rid followed by pix.
            core.showMenu(workflow.rid + workflow.pix, new WorkflowRequestCallback() {
                public void onReadersLoaded(List<FieldConfig> fields) { loaded[0] = fields.get(0); }
                public void onFailure(Notification2 result) { loaded[0] = result.message; }
                public void onResult(int repeatCount) { }
                public void onWrongApi() { }
                public void onCancelled() { loaded[0] = "cancelled"; }
            });
            ExternalApiJobTest.idleUntil(() -> loaded[0] != null);
            // The cast fails if a failure message or "cancelled" arrived instead of a field.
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
     * reader's password; a wrong one is refused with the server's message, and serial and the right password activate and sign in the terminal.
     */
    @Test
    public void aReadersSerialAndPasswordActivateTheTerminal() throws Exception {
        ProcessingServer server = new ProcessingServer("READER01:1111");
        ExternalApiJobTest.start(server);
        try {
            Intent next = ExternalApiJobTest.handOver();
            ShadowBuild.setModel("Pixel"); // a phone, with a card reader of its own
            // READER is added to the app's login types before the screen is built, so the
            // activation screen offers the reader path.
            AppBase.instance.getAppConfig().contactMethods.add(LoginType.READER);
            View window = Robolectric.buildActivity(ActivationActivity.class, next).setup().get().getWindow().getDecorView();
            ((TextView) window.findViewById(R.id.destination_field)).setText("READER01");
            window.findViewById(R.id.next_button).performClick();
            TextView hint = window.findViewById(R.id.switch_holder);
            String asked = RuntimeEnvironment.getApplication().getString(R.string.fragment_activation_reader_desc_password);
            // Waits until the hint shows the password-request text, which marks the server's
            // request for the reader's password.
            ExternalApiJobTest.idleUntil(() -> asked.equals(hint.getText().toString()));
            ((TextView) window.findViewById(R.id.password_field)).setText("9999");
            window.findViewById(R.id.next_button).performClick();
            ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.custom_dialog_content) != null);
            // The server's own refusal text is shown unchanged in the dialog body.
            assertEquals("Wrong operator password", ((TextView) window.findViewById(R.id.custom_dialog_content)).getText().toString());
            // Dismissing the dialog leaves the password field available for a second try with the
            // right password.
            window.findViewById(R.id.custom_dialog_accept_button).performClick();
            ((TextView) window.findViewById(R.id.password_field)).setText("1111");
            window.findViewById(R.id.next_button).performClick();
            assertEquals(OperationActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
