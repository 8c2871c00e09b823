/*
 * Applies a tint to a View's background by picking one of three tint sources. The first source is
 * the view's own platform tint, and it is used only while an internal tint exists. The second is
 * the support tint set through the setters. The third is the internal tint, looked up from the
 * background resource id. Every setter stores its value and then calls applyBackgroundTint, so the
 * drawable is retinted right away. loadFromAttributes is meant to run while the view is created,
 * to seed the resource id and the platform tint from XML.
 */
package ixrarex.payment;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {
    /**
     * Tint found for the current background resource; null when that resource has no tint list or
     * the background was cleared.
     */
    public TintInfo internalTint;
    /**
     * Tint set through the support setters; once created it is never reset to null, so it keeps
     * overriding internalTint in the fallback path.
     */
    public TintInfo supportTint;
    /**
     * -1 means no background resource is known.
     */
    public int backgroundResId = -1;
    public final TintManager tintManager;
    public final View view;
    /**
     * Reused scratch object, so that each apply does not allocate a new TintInfo.
     */
    public TintInfo tmpInfo;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.tintManager = TintManager.get();
    }

    /**
     * Does nothing when the view has no background. The view's platform tint list and mode are
     * consulted only when internalTint is non-null. If neither of them is set, supportTint is used
     * when present, and internalTint otherwise.
     */
    public void applyBackgroundTint() {
        Drawable originBackground = view.getBackground();
        if (originBackground != null) {
            boolean handled = true;
            if (internalTint != null) {
                if (tmpInfo == null) {
                    tmpInfo = new TintInfo();
                }
                TintInfo info = tmpInfo;
                // All four fields are reset so that values from an earlier call cannot leak into
                // this one.
                info.tintList = null;
                info.hasTintList = false;
                info.tintMode = null;
                info.hasTintMode = false;
                ColorStateList color = view.getBackgroundTintList();
                if (color != null) {
                    info.hasTintList = true;
                    info.tintList = color;
                }
                PorterDuff.Mode tintMode = view.getBackgroundTintMode();
                if (tintMode != null) {
                    info.hasTintMode = true;
                    info.tintMode = tintMode;
                }
                if (info.hasTintList || info.hasTintMode) {
                    TintManager.applyTint(originBackground, info, view.getDrawableState());

                } else {
                    handled = false;
                }
                //finished this handled with internal tint
                if (handled) {
                    return;
                }
            }
            if (supportTint != null) {
                TintManager.applyTint(originBackground, supportTint, view.getDrawableState());
            }else if(internalTint != null){
                TintManager.applyTint(originBackground, internalTint, view.getDrawableState());
            }
        }
    }

    /**
     * Attribute index 0 is the background resource, index 1 the tint list and index 2 the tint
     * mode. The tint mode is parsed with a null default, so an unknown integer leaves the mode
     * null.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArrayWrapper values = TypedArrayWrapper.obtain(view.getContext(), attrs, StyleableIds.VIEW_BACKGROUND, defStyleAttr, 0);
        try {
            if (values.hasValue(0)) {
                backgroundResId = values.getResourceId(0, -1);
                ColorStateList tintList = tintManager.getTintList(view.getContext(), backgroundResId);
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (values.hasValue(1)) {
                view.setBackgroundTintList(values.getColorStateList(1));
            }
            if (values.hasValue(2)) {
                view.setBackgroundTintMode(
                        TintModeParser.parseTintMode(values.getInt(2, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is returned even when a lookup throws.
            values.typedArray.recycle();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return supportTint != null ? supportTint.tintList : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return supportTint != null ? supportTint.tintMode : null;
    }

    public void clearBackgroundTint() {
        backgroundResId = -1;
        // Dropping the internal tint leaves supportTint as the only fallback;
        // setInternalBackgroundTint already reapplies the tint before the explicit call that
        // follows.
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    public void setBackgroundResource(int resId) {
        backgroundResId = resId;
        // A null tintManager is treated the same as a resource without a tint, which clears the
        // internal tint.
        setInternalBackgroundTint(tintManager != null ?
                tintManager.getTintList(view.getContext(), resId) : null);
        applyBackgroundTint();
    }

    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (internalTint == null) {
                internalTint = new TintInfo();
            }
            internalTint.tintList = tint;
            internalTint.hasTintList = true;
        } else {
            internalTint = null;
        }
        applyBackgroundTint();
    }

    /**
     * hasTintList becomes true even for a null list, and the existing tint mode is kept.
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (supportTint == null) {
            supportTint = new TintInfo();
        }
        supportTint.tintList = tint;
        supportTint.hasTintList = true;

        applyBackgroundTint();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (supportTint == null) {
            supportTint = new TintInfo();
        }
        supportTint.tintMode = tintMode;
        supportTint.hasTintMode = true;

        applyBackgroundTint();
    }
}
