/*
 * PopupWindow that reads the appcompat PopupWindow styleable at construction to apply
 * overlapAnchor and the popup background. Background resource ids resolve through
 * AppCompatResources rather than the raw TypedArray lookup. The three display overrides only
 * delegate to PopupWindow.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.support.v7.appcompat.R;
import android.support.v7.content.res.AppCompatResources;
import android.widget.PopupWindow;

public class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The platform constructor runs first, so the styled values read below replace whatever it
        // applied.
        super(context, attrs, defStyleAttr, defStyleRes);
        // overlapAnchor is applied only when present, so the platform's overlap default stays otherwise.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PopupWindow, defStyleAttr, defStyleRes);
        if (array.hasValue(R.styleable.PopupWindow_overlapAnchor)) {
            this.setOverlapAnchor(array.getBoolean(R.styleable.PopupWindow_overlapAnchor, false));
        }

        int resourceId;
        Drawable background;
        // A nonzero resource id goes through AppCompatResources; otherwise the raw drawable is used, which may
        // be null.
        if (array.hasValue(R.styleable.PopupWindow_android_popupBackground) && (resourceId = array.getResourceId(R.styleable.PopupWindow_android_popupBackground, 0)) != 0) {
            background = AppCompatResources.getDrawable(context, resourceId);
        } else {
            background = array.getDrawable(R.styleable.PopupWindow_android_popupBackground);
        }

        // The background is set even when null, which removes any background the superclass
        // applied.
        this.setBackgroundDrawable(background);
        // Recycled only after every read; the array must not be used afterwards.
        array.recycle();
    }

    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        super.showAsDropDown(anchor, xOffset, yOffset);
    }

    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset, int gravity) {
        super.showAsDropDown(anchor, xOffset, yOffset, gravity);
    }

    @Override
    public void update(View anchor, int xOffset, int yOffset, int width, int height) {
        super.update(anchor, xOffset, yOffset, width, height);
    }
}
