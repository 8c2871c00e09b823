package ixrarex.payment;

import android.view.View;
import android.widget.EditText;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Colours the refund amount field: the filled colour while it is edited, and after editing the
 * empty colour when no amount above zero is entered. Leaving the field hides the keyboard.
 */
public final class AmountFocusListener implements View.OnFocusChangeListener {
    public final EditText amountField;
    public final AmountHolder amountHolder;
    public final ActivityContext activity;

    public AmountFocusListener(EditText amountField, AmountHolder amountHolder, ActivityContext activity) {
        this.amountField = amountField;
        this.amountHolder = amountHolder;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            amountField.setTextColor(activity.getResources().getColor(R.color.amountFilledColor));
            return;
        }
        long amount;
        try {
            amount = DialogUtils.parseScaledLong(amountField.getText().toString(), amountHolder.scale);
        } catch (NumberFormatException e) {
            amount = 0L;
        }
        amountField.setTextColor(activity.getResources()
                .getColor(amount > 0 ? R.color.amountFilledColor : R.color.amountEmptyColor));
        DialogUtils.hideKeyboardFor(activity, amountField);
    }
}
