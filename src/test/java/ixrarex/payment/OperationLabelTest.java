package ixrarex.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.fenvavo.softpos.alfaru.R;

/**
 * A card operation's details title and mark by its server status and type
 * (CardPaymentFillingStrategy.bindAmountText: PaymentUtils.isActive, DialogUtils.getOperationDescription):
 * only a completed or reversed operation has its plain title and the check mark; any other status
 * titles it as failed, and a type the app does not know as an unknown operation.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationLabelTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TextView title = new TextView(app);
    private final ImageView mark = new ImageView(app);

    @After
    public void forgetTheApplication() {
        AppBase.instance = null;
    }

    private String bind(String type, TransactionStatus2 status) {
        DeviceState details = new DeviceState();
        details.typeCode = type;
        details.status = status;
        mark.setImageDrawable(null);
        new CardPaymentFillingStrategy((AppBase) app).bindAmountText(details, app, title, mark);
        return title.getText().toString();
    }

    private boolean marked() {
        return mark.getDrawable() != null && shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.checkmark;
    }

    @Test
    public void aCompletedOrReversedOperationHasItsTitleAndTheMark() {
        assertEquals(app.getString(R.string.operation_localization_utils_payment), bind("PAYMENT", TransactionStatus2.COMPLETED));
        assertEquals(true, marked());
        assertEquals(app.getString(R.string.operation_localization_utils_callback), bind("REFUND", TransactionStatus2.REVERSED));
        assertEquals(true, marked());
    }

    @Test
    public void anyOtherStatusIsTitledFailed() {
        assertEquals(app.getString(R.string.operation_localization_utils_payment_failed), bind("PAYMENT", TransactionStatus2.HOST_REJECTION));
        assertEquals(false, marked());
        assertEquals(app.getString(R.string.operation_localization_utils_cancelation_failed), bind("REVERSAL", TransactionStatus2.REGISTERED));
        assertEquals(app.getString(R.string.operation_localization_utils_unknown_operation), bind("SALE", TransactionStatus2.COMPLETED));
    }
}
