/*
 * Syncs a date filter when its range seek bar moves. Both ends update the model through shiftDays,
 * then the two text inputs are rewritten, and any pending gap is cleared.
 */
package ixrarex.payment;

import ru.fenvavo.basempos.gui.ClungeCrystalRangeSeekbar;

public final class RangeChangeListener implements RangeValueListener {
    public final DateFilterView owner;

    public RangeChangeListener(DateFilterView dateFilterView) {
        this.owner = dateFilterView;
    }

    @Override
    public final void onValuesChanged(Number min, Number max) {
        // min and max must be Long values, or these casts throw ClassCastException.
        this.owner.model.setFrom(this.owner.shiftDays((Long) min, true));
        this.owner.model.setTo(this.owner.shiftDays((Long) max, true));
        // Both pickers are flagged selfChanging before the inputs' text is rewritten below.
        this.owner.startPicker.selfChanging = true;
        this.owner.endPicker.selfChanging = true;
        this.owner.startInput.setText(min.toString());
        this.owner.endInput.setText(max.toString());
        // If either picker had changed, the gap is reset to 0 without firing the seek bar's
        // callback. Both changed flags are then cleared.
        if (this.owner.startPicker.changed || this.owner.endPicker.changed) {
            ((ClungeCrystalRangeSeekbar) this.owner.pager).setGapWithoutCallback(0.0f);
        }
        this.owner.startPicker.changed = false;
        this.owner.endPicker.changed = false;
    }
}
