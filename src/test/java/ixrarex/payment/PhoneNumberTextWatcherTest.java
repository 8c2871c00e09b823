/*
 * Drives a real EditText under Robolectric with a PhoneNumberTextWatcher attached. Each setText,
 * append or delete is rewritten into a grouped phone number, with the country prefix choosing the
 * grouping and the length, and the cursor placed after each rewrite.
 */
package ixrarex.payment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone field of activation by phone and of the SMS receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberTextWatcherTest {
    private EditText field;

    @Before
    public void setUp() {
        field = new EditText(RuntimeEnvironment.getApplication());
        // The watcher is given the same field it listens to, so every edit below passes through
        // it.
        field.addTextChangedListener(new PhoneNumberTextWatcher(field));
    }

    @Test
    public void pastedNumberIsGroupedByItsCountryPrefixAndCutToItsLength() {
        // Thirteen digits are cut to the eleven that the +7 grouping holds, so the trailing 89 is
        // dropped.
        field.setText("7916123456789");
        assertEquals("+7 (916) 123 - 45 - 67", field.getText().toString());
        field.setText("375291234567");
        assertEquals("+375 (29) 123 - 45 - 67", field.getText().toString());
    }

    @Test
    public void typedDigitIsMergedAndErasedSeparatorTakesTheDigitBeforeIt() {
        field.setText("7916");
        assertEquals("+7 (916) ", field.getText().toString());

        field.getText().append("1");
        assertEquals("+7 (916) 1", field.getText().toString());
        assertEquals(10, field.getSelectionStart());

        // Deleting only the ')' at index 7 also removes the 6 before it, and the later 1 moves up
        // into its place. The cursor stays at 6, where the 6 was.
        field.getText().delete(7, 8); // the ')'
        assertEquals("+7 (911) ", field.getText().toString());
        assertEquals(6, field.getSelectionStart());
    }

    @Test
    public void firstDigitTypedIntoTheEmptyFieldGetsItsPlus() {
        // A lone 7 gets a + in front of it, and the cursor moves past both characters to 2.
        field.getText().append("7");
        assertEquals("+7", field.getText().toString());
        assertEquals(2, field.getSelectionStart());
    }
}
