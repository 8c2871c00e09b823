/*
 * Reacts to a spinner selection by refreshing the field's validity marks and saving the chosen
 * value. When skipNextSelection is set, one event is ignored, and the flag is cleared after every
 * event either way.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SpinnerField holder;

    public SpinnerSelectionListener(SpinnerField h) {
        this.holder = h;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int index, long itemId) {
        if (!this.holder.skipNextSelection) {
            // A valid field clears its selected and activated marks; an invalid one goes through
            // markInvalid(false).
            if (this.holder.isValid()) {
                this.holder.view.setSelected(false);
                this.holder.spinner.setActivated(false);
            } else {
                this.holder.markInvalid(false);
            }

            PreferencesWriter listener = this.holder.listener;
            if (listener != null) {
                listener.saveSetting(this.holder.fieldName, this.holder.getValue(), this.holder);
            }
        }

        this.holder.skipNextSelection = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
