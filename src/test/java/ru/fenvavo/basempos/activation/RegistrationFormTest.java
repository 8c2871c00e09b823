/*
 * Opens the registration request form from ActivationActivity under Robolectric, fills it and
 * sends it. send starts the server, grants the online-registration right, stores the no-region
 * value, opens the form with register_request_button, then fills every field from a table of valid
 * values in which only the named field gets the test's value. The tests read the result through
 * the form field and field(). A form that goes through shows its status view and hides the send
 * button; a refused one leaves the status gone and marks the field at fault as selected.
 */
package ru.fenvavo.basempos.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import ixrarex.payment.AppBase;
import ixrarex.payment.CheckBoxField;
import ixrarex.payment.FormField;
import ixrarex.payment.PreferenceEditor;
import ixrarex.payment.RegisterField;
import ixrarex.payment.RegisterRequestFragment;
import ixrarex.payment.RightsSource;
import ixrarex.payment.SpinnerField;
import ixrarex.payment.StorageBinding;
import ixrarex.payment.TransactionType5;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ru.fenvavo.basempos.splash.SplashStartTest;
import ru.fenvavo.feature.externalapplication.ExternalApiJobTest;
import ru.fenvavo.softpos.alfaru.R;
import ru.fenvavo.softpos.alfaru.server.ProcessingServer;

/** The new merchant's registration request form: what it accepts and which field it marks. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFormTest {

    /**
     * JUnit makes a new instance per test, so each test has its own server, started in send or in
     * the test itself.
     */
    private final ProcessingServer server = new ProcessingServer("9001234567:1111");
    /**
     * Set by send and read afterwards by the tests and field(); it stays null until send has run.
     */
    private RegisterRequestFragment form;

    @After
    public void stop() {
        // Runs after every test, failing ones too, so the server started in send or in the test is
        // handed back.
        ExternalApiJobTest.forget(server);
    }

    /** Fills the form as a merchant would, with these values in place of the valid ones, and sends it. */
    private void send(RegisterField changed, String value) throws Exception {
        // send starts the server itself, so a test that calls send must not start it again.
        ExternalApiJobTest.start(server);
        Intent next = SplashStartTest.handOverOnKnownTerminal();
        // The server's rights offer the registration (the stand-in's connection test names none).
        AppBase.instance.coreClient.getDataStore().operations.setRights(
                Collections.singletonMap(TransactionType5.ONLINE_REGISTRATION, true), RightsSource.TEST_CONNECTION);
        ActivationActivity a = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        // No region chosen yet (Robolectric's spinner can't take the app's -1 for a missing value).
        ((PreferenceEditor) ((StorageBinding) AppBase.instance.coreClient.getStorage().createBinding(
                a.getString(R.string.activation_register_request_no_region), RegisterField.REGION.fieldName, String.class)).edit).editor.commit();
        // The button has to be shown, not just present; the right granted above is what puts it on
        // a screen that is not prefilled.
        assertTrue(a.findViewById(R.id.register_request_button).isShown());
        a.findViewById(R.id.register_request_button).performClick();
        // Runs what the click posted to the main looper, so the form is in the container before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        form = (RegisterRequestFragment) a.getSupportFragmentManager().findFragmentById(a.getFragmentContainerId());
        Map<String, String> valid = new HashMap<>();
        // Keys are RegisterField constant names; an empty WEB_SITE and USING_CARD false count as
        // valid here, so a blank site is accepted.
        String[][] values = {{"CITY", "Moscow"}, {"ORGANIZATION_NAME", "Shop"}, {"INN", "7701234567"}, {"INDUSTRY", "Retail"},
                {"CELL_POINT_COUNT", "2"}, {"CONTACT_NAME", "Ivan"}, {"EMAIL", "shop@mail.ru"}, {"PHONE", "+7 900 123-45-67"},
                {"USING_CARD", "false"}, {"WEB_SITE", ""}, {"AGREEMENT", "true"}};
        for (String[] v : values) {
            // The changed field is matched by enum name and stored under its field name; send(INN,
            // "770123456") puts that value under INN's name and the listed value under every
            // other.
            valid.put(RegisterField.valueOf(v[0]).fieldName, v[0].equals(changed.name()) ? value : v[1]);
        }
        // Walks the form's own field list, so a field with no table entry gets setValue(null) from
        // the map.
        for (FormField field : form.formController.fields) {
            // Spinners are set by position 1 instead of by a string value, so the table's
            // region-like entries never reach them.
            if (field instanceof SpinnerField) {
                ((SpinnerField) field).spinner.setSelection(1);
            } else {
                field.setValue(valid.get(field.fieldName));
            }
        }
        // Pressing send and then idling the main looper leaves the form's result in place before
        // the test reads it.
        a.findViewById(R.id.send_register_request_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Linear search by field name; it returns null when no form field has that name, so callers
     * use only names the form holds.
     */
    private FormField field(RegisterField name) {
        for (FormField field : form.formController.fields) {
            if (field.fieldName.equals(name.fieldName)) {
                return field;
            }
        }
        return null;
    }

    /**
     * A login screen not prefilled, on a terminal whose rights (the stand-in's connection test names none) do not offer online
     * registration, offers no registration request; handed the merchant's e-mail, the screen offers it all the same.
     */
    @Test
    public void withoutTheRightOnlyAPrefilledScreenOffersTheRegistration() throws Exception {
        ExternalApiJobTest.start(server);
        Intent next = SplashStartTest.handOverOnKnownTerminal();
        ActivationActivity a = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.register_request_button).getVisibility());
        // A copy of the same intent with an Email extra added; the right is never granted in this
        // test, so only the extra differs.
        ActivationActivity prefilled = Robolectric.buildActivity(ActivationActivity.class, new Intent(next).putExtra("Email", "shop@mail.ru")).setup().get();
        assertEquals(View.VISIBLE, prefilled.findViewById(R.id.register_request_button).getVisibility());
    }

    @Test
    public void aCompleteFormIsTakenForProcessing() throws Exception {
        // WEB_SITE gets its valid empty value again, so the table goes out unchanged.
        send(RegisterField.WEB_SITE, "");
        // A form that is taken shows its status view and hides the send button.
        assertEquals(View.VISIBLE, form.statusView.getVisibility());
        assertEquals(View.GONE, form.sendButton.getVisibility());
        // The phone as typed ("+7 900 123-45-67") is grouped by its country's pattern (PhoneNumberFormatter).
        assertEquals("+7 (900) 123 - 45 - 67", field(RegisterField.PHONE).getValue());
    }

    @Test
    public void theSentFormSaysItIsBeingProcessed() throws Exception {
        send(RegisterField.WEB_SITE, "");
        assertEquals(form.getString(R.string.activation_register_request_status_sent_processing), form.statusView.getText().toString());
    }

    @Test
    public void theAgreementMustBeTicked() throws Exception {
        // With the box unticked, the refusal shows on the checkbox's hint being selected rather
        // than on the field's view.
        send(RegisterField.AGREEMENT, "false");
        assertEquals(View.GONE, form.statusView.getVisibility());
        assertTrue(((CheckBoxField) field(RegisterField.AGREEMENT)).hint.isSelected());
    }

    @Test
    public void aTaxNumberOfNineDigitsIsMarked() throws Exception {
        // Nine digits, one fewer than the valid 7701234567, so the form refuses it and marks the
        // INN view.
        send(RegisterField.INN, "770123456");
        assertEquals(View.GONE, form.statusView.getVisibility());
        assertTrue(field(RegisterField.INN).view.isSelected());
    }
}
