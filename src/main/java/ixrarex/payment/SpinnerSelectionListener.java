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
            if (this.holder.isValid()) {
                this.holder.label.setSelected(false);
                this.holder.spinner.setActivated(false);
            } else {
                this.holder.markInvalid(false);
            }

            PreferencesWriter writer = this.holder.writer;
            if (writer != null) {
                writer.saveSetting(this.holder.key, this.holder.getValue(), this.holder);
            }
        }

        this.holder.skipNextSelection = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
