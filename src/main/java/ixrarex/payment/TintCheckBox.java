/*
 * Keeps a CheckBox's button tint in a CompoundButtonHelper and reapplies it whenever the drawable,
 * tint list or tint mode changes. The helper is a field initializer, so it does not exist yet
 * while the CheckBox constructor runs, and each method that touches it checks for null first. The
 * constructor reads the tint attributes after super, under the checkboxStyle default attribute.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import android.support.v7.appcompat.R;

/**
 * A CheckBox whose button drawable supports tinting.
 */
public class TintCheckBox extends CheckBox {

    public final CompoundButtonHelper tintHelper = new CompoundButtonHelper(this);

    public TintCheckBox(Context context, AttributeSet attrs) {
        // TintContextUtils.check runs on the given context before the tint attributes are read.
        super(context, attrs, R.attr.checkboxStyle);
        TintContextUtils.check(context);

        tintHelper.loadFromAttributes(attrs, R.attr.checkboxStyle);
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the resource through ResourceDrawables and continues in the Drawable overload,
        // so all tint handling lives in one place.
        setButtonDrawable(ResourceDrawables.getDrawable(getContext(), resId));
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        super.setButtonDrawable(buttonDrawable);
        // the helper is still null while the super constructor runs
        if (tintHelper != null) {
            // tint is applied on every other call only
            if (tintHelper.drawableApplied) {
                // Starting from false, calls 1, 3 and 5 apply the tint, while calls 2 and 4 only
                // clear the flag.
                tintHelper.drawableApplied = false;
            } else {
                tintHelper.drawableApplied = true;
                tintHelper.applyButtonTint();
            }
        }
    }

    /**
     * @see #setSupportButtonTintList(ColorStateList)
     */
    public ColorStateList getSupportButtonTintList() {
        return tintHelper != null ? tintHelper.buttonTintList : null;
    }

    public void setSupportButtonTintList(ColorStateList tint) {
        if (tintHelper != null) {
            tintHelper.buttonTintList = tint;
            // The has-flag is set together with the value before reapplying. The tint mode setter
            // does the same with hasButtonTintMode.
            tintHelper.hasButtonTint = true;

            tintHelper.applyButtonTint();
        }
    }

    /**
     * @see #setSupportButtonTintMode(PorterDuff.Mode)
     */
    public PorterDuff.Mode getSupportButtonTintMode() {
        return tintHelper != null ? tintHelper.buttonTintMode : null;
    }

    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (tintHelper != null) {
            tintHelper.buttonTintMode = tintMode;
            tintHelper.hasButtonTintMode = true;

            tintHelper.applyButtonTint();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        // Returns the padding from CheckBox unchanged.
        int padding = super.getCompoundPaddingLeft();
        CompoundButtonHelper helper = this.tintHelper;

        return padding;
    }
}
