/*
 * Reacts to a period choice in DateFilterView: it stores the chosen DateOption on the view,
 * toggles the custom date range row, passes the period to the model, and then clears focus and
 * hides the keyboard.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

public final class PaymentChoiceListener implements PairListener {
    public final DateFilterView fragment;

    @Override
    public final void onChanged(NamedValue oldValue, NamedValue newValue) {
        DateFilterView fragment = this.fragment;
        Objects.requireNonNull(fragment);
        Object value;
        Object selected = value = newValue.value;
        // newValue.value must be a DateOption or the cast fails; oldValue is not read.
        fragment.selectedType = (DateOption) value;
        LinearLayout layout;
        int visibility;
        // Only CHOOSE shows the date range row, pre-filled with the model's current start and end
        // dates. Every other period hides it.
        if (selected == DateOption.CHOOSE) {
            fragment.startDateText.setText(fragment.reformatDate(fragment.model.getStartDateText()));
            fragment.endDateText.setText(fragment.reformatDate(fragment.model.getEndDateText()));
            layout = fragment.rangeLayout;
            visibility = View.VISIBLE;
        } else {
            layout = fragment.rangeLayout;
            visibility = View.GONE;
        }
        layout.setVisibility(visibility);
        // The model gets the new period only after the fields were filled from it, so CHOOSE shows
        // the dates the model held before the switch.
        fragment.model.setPeriodType((DateOption) newValue.value);
        fragment.focusAndHideKeyboard();
    }

    public PaymentChoiceListener(DateFilterView fragment) {
        this.fragment = fragment;
    }
}
