package ixrarex.payment;

import T_T.ixrarex.T_T.la;
import T_T.ixrarex.T_T.na;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Index 2 is applied only when present, so the platform's overlap default stays otherwise.
        TypedArray array = context.obtainStyledAttributes(attrs, la.v, defStyleAttr, defStyleRes);
        if (array.hasValue(2)) {
            this.setOverlapAnchor(array.getBoolean(2, false));
        }

        int resourceId;
        Drawable background;
        // A nonzero resource id goes through na.a; otherwise the raw drawable is used, which may
        // be null.
        if (array.hasValue(0) && (resourceId = array.getResourceId(0, 0)) != 0) {
            background = na.a(context, resourceId);
        } else {
            background = array.getDrawable(0);
        }

        this.setBackgroundDrawable(background);
        // Recycle only after every read; the array must not be touched afterwards.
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
