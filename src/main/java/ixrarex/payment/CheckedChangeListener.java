package ixrarex.payment;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final CheckableView view;
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        // A set flag skips exactly one callback, because it is cleared below on every call,
        // skipped or not.
        if (!this.view.ignoreCheckedChange) {
            if (this.view.isTextMode()) {
                this.view.textView.setSelected(false);
            }
            else {
                this.view.setChecked(false);
            }
            if (this.view.selectionListener != null) {
                this.view.selectionListener.onSelectionChanged(this.view.key, this.view.getValue(), this.view);
            }
        }
        // Reset unconditionally so one suppression never carries over to the next change.
        this.view.ignoreCheckedChange = false;
    }
    
    public CheckedChangeListener(final CheckableView view) {
        this.view = view;
    }
}
