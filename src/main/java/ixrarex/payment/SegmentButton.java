package ixrarex.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * One button of a segmented row, bound to the value it stands for. The default button is the one
 * selected when the row was built.
 */
public class SegmentButton extends Button {
    public final NamedValue connectedType;
    public boolean isDefault;

    public SegmentButton(Context context, AttributeSet attrs, Integer styleResId, NamedValue connectedType) {
        super(context, attrs, 0, styleResId == null ? 0 : styleResId);
        this.connectedType = connectedType;
    }

    public NamedValue getConnectedType() {
        return connectedType;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
