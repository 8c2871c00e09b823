package ru.fenvavo.basempos.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import ixrarex.payment.ActivationButton;
import ixrarex.payment.AppBase;
import ixrarex.payment.LoginType;
import ixrarex.payment.LoginMethod;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import ru.fenvavo.basempos.signin.SignInActivity;
import ru.fenvavo.basempos.transaction.OperationActivity;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;

/** The activation job's first step: the login typed on the activation screen leads to the code screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivationStartTest {

    private final ProcessingServer server = new ProcessingServer("9001234567:1111");

    @Before
    public void start() throws Exception {
        ExternalApiJobTest.start(server);
    }

    @After
    public void stop() {
        ExternalApiJobTest.forget(server);
    }

    /** An empty login is asked for, one with neither digits nor "@" refused as wrongly formed (SubmitClickListener); both stay. */
    @Test
    public void anEmptyLoginStaysOnTheLoginScreen() throws Exception {
        View window = Robolectric.buildActivity(ActivationActivity.class, ExternalApiJobTest.handOver())
                .setup().get().getWindow().getDecorView();
        loginType(window, LoginMethod.EMAIL).performClick();
        for (String login : new String[] {"", "shop"}) {
            ((TextView) window.findViewById(R.id.destination_field)).setText(login);
            window.findViewById(R.id.next_button).performClick();
            ExternalApiJobTest.idle(8);
            TextView told = window.findViewById(R.id.custom_dialog_content);
            assertEquals(window.getContext().getString(login.isEmpty() ? R.string.empty_email_phone
                    : R.string.workflow_filling_fragment_wrong_data_format), told.getText().toString());
            window.findViewById(R.id.custom_dialog_accept_button).performClick();
            ExternalApiJobTest.idle(8);
        }
        assertNull(window.findViewById(R.id.activation_code_hint_tv));
        assertNotNull(window.findViewById(R.id.destination_field));
    }

    /** The login's two types (phone and e-mail) each keep what was typed for it, with its own keyboard: switched away and back, the phone typed is there again. */
    @Test
    public void eachLoginTypeKeepsWhatWasTypedForIt() throws Exception {
        View window = Robolectric.buildActivity(ActivationActivity.class, ExternalApiJobTest.handOver())
                .setup().get().getWindow().getDecorView();
        TextView field = window.findViewById(R.id.destination_field);
        View phoneType = loginType(window, LoginMethod.PHONE);
        View mailType = loginType(window, LoginMethod.EMAIL);
        phoneType.performClick();
        field.setText("9001234567");
        mailType.performClick();
        field.setText("shop@mail.ru");
        phoneType.performClick();
        String phone = field.getText() + " " + (field.getInputType() == InputType.TYPE_CLASS_PHONE);
        mailType.performClick();
        assertEquals("+9001234567 true, shop@mail.ru", phone + ", " + field.getText());
    }

    /** The login screen's button of this login type (their order follows the config's HashSet, which changes from run to run). */
    private static View loginType(View window, LoginMethod method) {
        ViewGroup types = window.findViewById(R.id.switch_holder);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (types.getChildAt(i) instanceof ActivationButton && ((ActivationButton) types.getChildAt(i)).activationType == method) {
                return types.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The code the processing server stand-in issued, the manager code skipped and a PIN typed
     * twice: the server confirms the activation and signs the operator in, and the main screen
     * opens. A session started again (Settings' close session) asks for the PIN to sign in.
     */
    @Test
    public void theIssuedCodeActivatesAndSignsIn() throws Exception {
        View window = ActivationErrorsTest.codeScreen();
        String hint = ((TextView) window.findViewById(R.id.activation_code_hint_tv)).getText().toString();
        assertTrue(hint, hint.contains("9001234567") && hint.contains("activation code has been sent"));
        ActivationErrorsTest.activate(window, server.activationCode("9001234567"), "2468", "2468");
        assertEquals(OperationActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());

        View signIn = ActivationErrorsTest.signInScreen();
        ((TextView) signIn.findViewById(R.id.pin_hidden_edittext)).setText("2468");
        assertEquals(OperationActivity.class.getName(), ExternalApiJobTest.nextScreen().getComponent().getClassName());
    }

    /** A manager code typed on its keypad and applied goes on to the PIN (its limits from the shipped configuration). */
    @Test
    public void aManagerCodeTypedOnItsKeypadGoesOnToThePin() throws Exception {
        View window = ActivationErrorsTest.codeScreen();
        ((TextView) window.findViewById(R.id.code_et)).setText(server.activationCode("9001234567"));
        window.findViewById(R.id.activate_button).performClick();
        ExternalApiJobTest.idleUntil(() -> window.findViewById(R.id.fragmentManagerCode_applyCode_button) != null);
        for (String key : new String[] {"1", "2", "3", "4"}) {
            ExternalApiJobTest.tap(window.findViewById(R.id.fragmentManagerCode_numeric_keyboard_layout), key);
        }
        window.findViewById(R.id.fragmentManagerCode_applyCode_button).performClick();
        ExternalApiJobTest.idle(8);
        assertNotNull(window.findViewById(R.id.pin_hidden_edittext));
    }

    /** Activation by a phone's card reader: the reader's password field is hidden until the server asks for it. */
    @Test
    public void theReadersPasswordFieldStartsHidden() throws Exception {
        Intent next = ExternalApiJobTest.handOver();
        ShadowBuild.setModel("Pixel");
        AppBase.instance.getAppConfig().contactMethods.add(LoginType.READER);
        ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        ExternalApiJobTest.idle(8);
        assertFalse(screen.findViewById(R.id.password_field).isShown());
    }

    /** The PIN's boxes fill from the left: after one digit the second box is the one selected. */
    @Test
    public void aTypedPinDigitSelectsTheNextBox() throws Exception {
        View window = Robolectric.buildActivity(SignInActivity.class, ExternalApiJobTest.handOver())
                .setup().get().getWindow().getDecorView();
        ExternalApiJobTest.idle(8);
        ((TextView) window.findViewById(R.id.pin_hidden_edittext)).setText("1");
        View second = ((ViewGroup) window.findViewById(R.id.pin_enter_view)).getChildAt(1);
        assertEquals(R.drawable.pin_underscore_selected, shadowOf(second.getBackground()).getCreatedFromResId());
    }

    /** The PIN keypad's erase takes back the last digit typed: two digits and an erase leave the first, the second box selected again. */
    @Test
    public void theKeypadsEraseTakesBackThePinsLastDigit() throws Exception {
        View window = Robolectric.buildActivity(SignInActivity.class, ExternalApiJobTest.handOver())
                .setup().get().getWindow().getDecorView();
        ExternalApiJobTest.idle(8);
        View keys = window.findViewById(R.id.numeric_keyboard_layout);
        for (String key : new String[] {"1", "2", "\u232b"}) {
            ExternalApiJobTest.tap(keys, key);
        }
        assertEquals("1", ((TextView) window.findViewById(R.id.pin_hidden_edittext)).getText().toString());
        View second = ((ViewGroup) window.findViewById(R.id.pin_enter_view)).getChildAt(1);
        assertEquals(R.drawable.pin_underscore_selected, shadowOf(second.getBackground()).getCreatedFromResId());
    }
}
