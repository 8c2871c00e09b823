/*
 * Handles a toggle on the date filter view. It sets the hint text colour and the enabled state of
 * the amount input, records the choice in the view's model, and then asks the model to refresh its
 * views.
 */
package ixrarex.payment;

import android.widget.CompoundButton;

import ru.fenvavo.softpos.alfaru.R;

public final class HintToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DateFilterView dateFilterView;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DateFilterView dateFilterView = this.dateFilterView;
        DateFilterModel model;
        // When checked, the amount input is disabled and the hint is shown in the hint colour.
        // When unchecked, both go back to the editable, bold-text state.
        if (z) {
            dateFilterView.hintText.setTextColor(dateFilterView.context.getResources().getColor(R.color.hintColor));
            dateFilterView.amountInput.setEnabled(false);
            model = dateFilterView.model;
            model.hintEnabled = true;
        } else {
            dateFilterView.hintText.setTextColor(dateFilterView.context.getResources().getColor(R.color.bold_text_color));
            dateFilterView.amountInput.setEnabled(true);
            model = dateFilterView.model;
            model.hintEnabled = false;
        }
        // Runs after hintEnabled is set on either branch, so the refresh always sees the new
        // value.
        model.updateViews();
    }

    public HintToggleListener(DateFilterView dateFilterView) {
        this.dateFilterView = dateFilterView;
    }
}
