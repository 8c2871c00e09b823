/*
 * RadioButton with support-library button tinting: CompoundButtonHelper holds the tint list, tint
 * mode and their set flags and applies them to the button drawable, and TextViewHelper handles
 * text attributes. The constructor has both helpers load the view's attributes under the
 * radioButtonStyle default. Setting a tint list or tint mode always ends by reapplying the tint;
 * setting a drawable reapplies it on alternate calls.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import android.support.v7.appcompat.R;
import android.support.v7.content.res.AppCompatResources;

public class TintedRadioButton extends RadioButton {
    /**
     * Field initializers run only after super() returns, so RadioButton's own constructor sees
     * this field as null; hence the null checks below.
     */
    public final CompoundButtonHelper compoundButtonHelper = new CompoundButtonHelper(this);
    public final TextViewHelper textViewHelper;

    public TintedRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.radioButtonStyle);
        TintContextUtils.check(context);
        this.compoundButtonHelper.loadFromAttributes(attributeSet, R.attr.radioButtonStyle);
        this.textViewHelper = new TextViewHelper(this);
        // The text helper is created and loaded after the button helper, both against the same
        // style attribute.
        this.textViewHelper.loadFromAttributes(attributeSet, R.attr.radioButtonStyle);
    }

    public int getCompoundPaddingLeft() {
        int compoundPaddingLeft = super.getCompoundPaddingLeft();
        return compoundPaddingLeft;
    }

    public ColorStateList getSupportButtonTintList() {
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        // Returns null while the helper is still unset during superclass construction.
        return compoundButtonHelper != null ? compoundButtonHelper.buttonTintList : null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        return compoundButtonHelper != null ? compoundButtonHelper.buttonTintMode : null;
    }

    /**
     * Resolves the resource id through AppCompatResources, then calls the Drawable overload so the
     * tint logic runs.
     */
    public void setButtonDrawable(int i) {
        setButtonDrawable(AppCompatResources.getDrawable(getContext(), i));
    }

    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            // The flag alternates between calls: with false it becomes true and the tint is
            // applied, the next call sets it back to false without tinting. A call made from
            // inside applyButtonTint would find it true and return without recursing.
            if (compoundButtonHelper.drawableApplied) {
                compoundButtonHelper.drawableApplied = false;
            } else {
                compoundButtonHelper.drawableApplied = true;
                compoundButtonHelper.applyButtonTint();
            }
        }
    }

    public void setSupportButtonTintList(ColorStateList colorStateList) {
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            compoundButtonHelper.buttonTintList = colorStateList;
            // The flag is set even for a null list, so clearing the tint still counts as
            // explicitly set.
            compoundButtonHelper.hasButtonTint = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            compoundButtonHelper.buttonTintMode = mode;
            // As with the tint list, a null mode still marks the mode as explicitly set.
            compoundButtonHelper.hasButtonTintMode = true;
            compoundButtonHelper.applyButtonTint();
        }
    }
}
