/*
 * Reacts to a toggle of its CheckBoxField: unless the field flagged the change to be ignored, it
 * clears the hint's selection when the field is valid or marks it invalid otherwise, then hands
 * the new value to the field's listener.
 */
package ixrarex.payment;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final CheckBoxField view;
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        if (!this.view.ignoreCheckedChange) {
            if (this.view.isValid()) {
                this.view.hint.setSelected(false);
            }
            else {
                this.view.markInvalid(false);
            }
            if (this.view.listener != null) {
                this.view.listener.saveSetting(this.view.fieldName, this.view.getValue(), this.view);
            }
        }
        // The ignore flag is reset after every event, so setting it suppresses only the next
        // checked-change callback.
        this.view.ignoreCheckedChange = false;
    }
    
    public CheckedChangeListener(final CheckBoxField view) {
        this.view = view;
    }
}
