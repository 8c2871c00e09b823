/*
 * Runs activation and sign-in through real activities under Robolectric, against a local
 * ProcessingServer that is started before each test and forgotten after it. The static helpers
 * codeScreen, activate and signInScreen move through the screens in the order the flow needs:
 * phone, code, manager code, then the PIN typed twice. Each step clicks a view and waits until the
 * next view exists. The tests then read the dialog that an error shows.
 */
package ru.fenvavo.basempos.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import ixrarex.payment.AppBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/**
 * Activation's and sign-in's error paths: the server refuses a wrong code or PIN, and the repeated
 * PIN must match the first.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationErrorsTest {

    /**
     * The server gets its login and reader entries as one string, and the activation codes it
     * issues are read back through activationCode.
     */
    private final ProcessingServer server = new ProcessingServer("9001234567:1111,FakeReader:1111");

    @After
    public void stop() {
        // JUnit runs the @Before method first even though this one comes earlier in the file.
        ExternalApiJobTest.forget(server);
    }

    @Before
    public void start() throws Exception {
        ExternalApiJobTest.start(server);
    }

    /** The code screen for the started stand-in's phone login 9001234567. */
    static View codeScreen() throws Exception {
        // handOver supplies the intent the activity starts with, and setup takes the activity
        // through creation to resume.
        View window = Robolectric.buildActivity(ActivationActivity.class, ExternalApiJobTest.handOver())
                .setup().get().getWindow().getDecorView();
        ((TextView) window.findViewById(R.id.destination_field)).setText("9001234567");
        window.findViewById(R.id.next_button).performClick();
        // The code field exists only after the phone step has gone through, so the wait is on that
        // view rather than on a fixed number of idles.
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.code_et) != null);
        return window;
    }

    /** On the code screen: types the code, activates, skips the manager code and types these PINs. */
    static void activate(View window, String code, String... pins) throws Exception {
        ((TextView) window.findViewById(R.id.code_et)).setText(code);
        window.findViewById(R.id.activate_button).performClick();
        // Even a wrong code reaches the manager code screen. The code's refusal comes only after
        // the PINs.
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.fragmentManagerCode_skipCode_button) != null);
        window.findViewById(R.id.fragmentManagerCode_skipCode_button).performClick();
        for (String pin : pins) {
            // Idles before each PIN so that its screen is shown. The second PIN is the repeat that
            // must match the first.
            ExternalApiJobTest.idle(8);
            ((TextView) window.findViewById(R.id.pin_hidden_edittext)).setText(pin);
        }
    }

    /** The sign-in screen of the signed-in app's session started again. */
    static View signInScreen() throws Exception {
        Intent signIn = ExternalApiJobTest.restartSession();
        // Restarting the session of a signed-in app must lead to the sign-in screen, not to
        // activation.
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        View window = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get().getWindow().getDecorView();
        ExternalApiJobTest.idle(8);
        return window;
    }

    /** A wrong code is refused with the server's message on the code screen, where the right one typed then activates. */
    @Test
    public void aWrongCodeIsRefusedAndAnotherOneTyped() throws Exception {
        View window = codeScreen();
        String code = server.activationCode("9001234567");
        // Picks a six-digit code that cannot be the real one.
        activate(window, code.equals("000000") ? "000001" : "000000", "2468", "2468");
        // The refusal dialog appears once both PINs have been typed.
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.custom_dialog_content) != null);
        assertEquals("Wrong activation code", ((TextView) window.findViewById(R.id.custom_dialog_content)).getText().toString());
        // The server's code is unchanged after the refusal, so it can still be typed.
        assertEquals(code, server.activationCode("9001234567"));
        window.findViewById(R.id.custom_dialog_accept_button).performClick();
        // Accepting the dialog returns to the code field, where the right code leads on to
        // OperationActivity.
        activate(window, code, "2468", "2468");
        assertEquals(OperationActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
    }

    /** Back on the manager code goes back to the code screen. */
    @Test
    public void backOnTheManagerCodeGoesBackToTheCode() throws Exception {
        View window = codeScreen();
        ((TextView) window.findViewById(R.id.code_et)).setText(server.activationCode("9001234567"));
        window.findViewById(R.id.activate_button).performClick();
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.fragmentManagerCode_skipCode_button) != null);
        // Back is pressed on the app's activity holder while the manager code screen is shown.
        AppBase.instance.getActivityHolder().onBackPressed();
        ExternalApiJobTest.idle(8);
        assertNotNull(window.findViewById(R.id.code_et));
    }

    @Test
    public void anEmptyCodeIsRefusedOnTheCodeScreen() throws Exception {
        View window = codeScreen();
        // activate is clicked with the field still empty, and the refusal comes without leaving
        // the code screen.
        window.findViewById(R.id.activate_button).performClick();
        ExternalApiJobTest.idle(8);
        assertEquals(window.getContext().getString(R.string.activation_register_request_status_bad_field),
                ((TextView) window.findViewById(R.id.custom_dialog_content)).getText().toString());
        assertNotNull(window.findViewById(R.id.code_et));
    }

    /** The manager code's Apply with no code typed says the code is wrong and stays on the manager code (ConfirmClickListener). */
    @Test
    public void anEmptyManagerCodeIsRefused() throws Exception {
        View window = codeScreen();
        ((TextView) window.findViewById(R.id.code_et)).setText(server.activationCode("9001234567"));
        window.findViewById(R.id.activate_button).performClick();
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.fragmentManagerCode_applyCode_button) != null);
        // Apply is clicked with the manager code field left empty.
        window.findViewById(R.id.fragmentManagerCode_applyCode_button).performClick();
        ExternalApiJobTest.idle(8);
        assertEquals(window.getContext().getString(R.string.code_manager_error_dialog_content),
                ((TextView) window.findViewById(R.id.custom_dialog_content)).getText().toString());
        assertNotNull(window.findViewById(R.id.fragmentManagerCode_managerCode_field));
    }

    @Test
    public void aRepeatedPinThatDiffersIsRefused() throws Exception {
        View window = codeScreen();
        String code = server.activationCode("9001234567");
        // The repeat 1357 differs from 2468, so the PIN step fails with the general error, and the
        // server's code stays the same.
        activate(window, code, "2468", "1357");
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.custom_dialog_content) != null);
        assertEquals(window.getContext().getString(R.string.error_main),
                ((TextView) window.findViewById(R.id.custom_dialog_content)).getText().toString());
        assertEquals(code, server.activationCode("9001234567"));
    }

    @Test
    public void aWrongPinAtSignInIsRefusedWithTheServersMessage() throws Exception {
        // Activates and signs in first, so that restarting the session leads to sign-in.
        ExternalApiJobTest.signIn(server);
        View window = signInScreen();
        ((TextView) window.findViewById(R.id.pin_hidden_edittext)).setText("9999");
        // Four digits in the hidden PIN field are enough to submit it, and the server's refusal
        // text is then shown.
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.custom_dialog_content) != null);
        assertEquals("Wrong operator password", ((TextView) window.findViewById(R.id.custom_dialog_content)).getText().toString());
        // No activity is started after the refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // J9: the dialog's "Exit the application" closes the app's screens.
        ExternalApiJobTest.button(window, window.getContext().getString(R.string.exit_application)).performClick();
        assertTrue(AppBase.instance.getActivityHolder().isFinishing());
    }
}
