package ixrarex.payment;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Applies button drawable, tint list and tint mode to one CompoundButton. The two has-flags record
 * which tint parts were set; a flag with a null value still counts.
 */
public class CompoundButtonHelper {
    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean drawableApplied;
    public boolean hasButtonTint = false;

    public boolean hasButtonTintMode = false;

    public CompoundButtonHelper(CompoundButton button) {
        super();
        this.button = button;
    }

    /**
     * Does nothing unless a drawable exists and a tint list or tint mode was set.
     */
    public void applyButtonTint() {
        Drawable drawable = this.button.getButtonDrawable();
        if (drawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // Tints the drawable through mutate() so other users of the same drawable resource are
            // not tinted too.
            drawable = drawable.mutate();
            if (this.hasButtonTint) {
                drawable.setTintList(this.buttonTintList);
            }

            if (this.hasButtonTintMode) {
                drawable.setTintMode(this.buttonTintMode);
            }

            // Syncs the drawable with the button's current state right away, so a state-based tint
            // is correct before the next state change.
            if (drawable.isStateful()) {
                drawable.setState(this.button.getDrawableState());
            }

            this.button.setButtonDrawable(drawable);
        }

    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The TypedArray comes from a pool and must be recycled, which the finally block always
        // does.
        TypedArray array = this.button.getContext().obtainStyledAttributes(attrs, android.support.v7.appcompat.R.styleable.CompoundButton, defStyleAttr, 0);

        // attribute indices: 0 button drawable, 1 tint list, 2 tint mode
        try {
            if (array.hasValue(0)) {
                int resourceId = array.getResourceId(0, 0);
                // A resource id of 0 means no drawable was given, so the current one is kept.
                if (resourceId != 0) {
                    this.button.setButtonDrawable(ResourceDrawables.getDrawable(this.button.getContext(), resourceId));
                }
            }

            if (array.hasValue(1)) {
                this.button.setButtonTintList(array.getColorStateList(1));
            }

            if (array.hasValue(2)) {
                this.button.setButtonTintMode(TintModes.parse(array.getInt(2, -1), (PorterDuff.Mode)null));
            }
        } finally {
            array.recycle();
        }

    }
}
