// Stand-in for com.orhanobut:dialogplus's DialogPlusBuilder: the app writes its fields directly, which the published AAR keeps private.
package com.orhanobut.dialogplus;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DialogPlusBuilder {

    /** Marks a margin or animation that was not set: the dialog picks one from the gravity. */
    static final int INVALID = -1;

    public final Context context;
    public ViewHolder holder;
    public int gravity = Gravity.BOTTOM;
    public boolean isCancelable = true;
    public int contentBackgroundResource = android.R.color.white;
    /** 0 keeps the default half-transparent black overlay. */
    public int overlayBackgroundResource;
    /**
     * This builder has no setInAnimation or setOutAnimation, unlike the library's. Write these
     * fields to replace the defaults the dialog picks from gravity.
     */
    public int inAnimation = INVALID;
    public int outAnimation = INVALID;
    public OnDismissListener onDismissListener;
    /**
     * Only a direct write sets this field, since this builder has no setOnCancelListener, unlike
     * the library's.
     */
    public OnCancelListener onCancelListener;
    public OnBackPressListener onBackPressListener;
    public final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    final int[] margin = {INVALID, INVALID, INVALID, INVALID};

    public DialogPlusBuilder(Context context) {
        this.context = context;
    }

    public DialogPlusBuilder setContentHolder(ViewHolder holder) {
        this.holder = holder;
        return this;
    }

    public DialogPlusBuilder setGravity(int gravity) {
        this.gravity = gravity;
        params.gravity = gravity;
        return this;
    }

    public DialogPlusBuilder setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        return this;
    }

    public DialogPlusBuilder setContentBackgroundResource(int resourceId) {
        this.contentBackgroundResource = resourceId;
        return this;
    }

    public DialogPlusBuilder setOverlayBackgroundResource(int resourceId) {
        this.overlayBackgroundResource = resourceId;
        return this;
    }

    public DialogPlusBuilder setContentHeight(int height) {
        params.height = height;
        return this;
    }

    public DialogPlusBuilder setMargin(int left, int top, int right, int bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
        return this;
    }

    public DialogPlusBuilder setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public DialogPlusBuilder setOnBackPressListener(OnBackPressListener listener) {
        this.onBackPressListener = listener;
        return this;
    }

    public DialogPlus create() {
        return new DialogPlus(this);
    }
}
