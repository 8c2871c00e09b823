package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The refund dialog's amount field (RefundDialogFactory's AmountTextWatcher): a refund is cut to the
 * amount the dialog allows (an amount of zero can't be sent: RefundJobTest.aZeroRefundIsNotOffered).
 */
@RunWith(RobolectricTestRunner.class)
public class RefundAmountTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final Button refund = new Button(activity);
    private final EditText field = new EditText(activity);

    @After
    public void forgetTheApplication() {
        AppBase.instance = null;
    }

    /** The field as the dialog sets it up for a payment of the given amount, in kopecks. */
    private void dialogFor(long allowed, long payment) {
        dialogFor(AmountInputMode.DEFAULT, allowed, payment);
    }

    private void dialogFor(AmountInputMode mode, long allowed, long payment) {
        field.addTextChangedListener(new AmountTextWatcher(field, new ButtonHolder2(refund),
                mode, allowed, 2, "."));
        field.setText(DialogUtils.formatAmount(payment, 2, '.'));
    }

    @Test
    public void anAmountAboveTheAllowedIsCutToIt() {
        dialogFor(50000, 50000);
        assertEquals("500.00", field.getText().toString());
        field.setText("600.00");
        assertEquals("500.00", field.getText().toString());
        field.getText().append('7');
        assertEquals("another digit keeps it at the limit", "500.00", field.getText().toString());
        field.setText("123.45");
        assertEquals("123.45", field.getText().toString());
        assertTrue(refund.isEnabled());
    }

    /** The amount replaced by a lone separator is a zero refund, which can't be sent. */
    @Test
    public void anAmountWithNoDigitsIsZero() {
        dialogFor(50000, 50000);
        field.setText(".");
        assertEquals("0.00", field.getText().toString());
        assertFalse(refund.isEnabled());
    }

    @Test
    public void withNoLimitTheTypedAmountStands() {
        dialogFor(0, 50000);
        field.setText("600.00");
        assertEquals("600.00", field.getText().toString());
    }

    /**
     * With the terminal's amount input in minor units, an erase shifts the amount's digits right and
     * a digit typed then is appended as the last minor unit, also to the payment's amount the dialog
     * starts at (DigitEntry, FixedPointDecrementer).
     */
    @Test
    public void inMinorUnitsTheStartingAmountIsEditedFromTheRight() {
        dialogFor(AmountInputMode.MINOR_UNITS, 50000, 50000);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            field.getText().delete(field.length() - 1, field.length());
            shown.append(field.getText()).append(", ");
        }
        field.getText().append('7');
        shown.append(field.getText());
        assertEquals("50.00, 5.00, 50.07", shown.toString());
    }
}
