/*
 * Applies XML attributes and tint settings to a wrapped ImageView. loadAttributes reads a source
 * drawable and an optional tint list and mode from styled attributes. The tint setters store their
 * values in a TintInfo that is created on first use, then call applyTint, which passes the current
 * drawable, the stored tint and the view's drawable state to DrawableTint. Because TintInfo is
 * shared by the setters and applyTint, a tint set earlier is applied again when setImageResourceId
 * changes the image.
 */
package ixrarex.payment;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewHelper {
    public final ImageView imageView;
    public TintInfo tint;

    public void loadAttributes(AttributeSet attrs, int defStyle) {
        TypedArrayWrapper typedArrayWrapper = TypedArrayWrapper.obtainStyledAttributes(this.imageView.getContext(), attrs, Attrs.imageView, defStyle, 0);
        try {
            Drawable drawable = this.imageView.getDrawable();
            // A drawable already on the view takes priority, so attribute index 1 is read only
            // when the view has none; -1 marks that attribute as absent.
            if (drawable == null) {
                int resourceId = typedArrayWrapper.getResourceId(1, -1);
                if (resourceId != -1 && (drawable = ResourceDrawables.getDrawable(this.imageView.getContext(), resourceId)) != null) {
                    this.imageView.setImageDrawable(drawable);
                }
            }

            if (drawable != null) {
                // reads a static field of TintUtils; the value is unused
                int ignored = TintUtils.flag;
            }

            // Tint read from attributes goes through the ImageView's own setters rather than this
            // helper's, so it is not recorded in tint.
            if (typedArrayWrapper.hasValue(2)) {
                this.imageView.setImageTintList(typedArrayWrapper.getColorStateList(2));
            }

            if (typedArrayWrapper.hasValue(3)) {
                // The mode is stored as an int, and TintUtils.parseTintMode turns it into a
                // PorterDuff.Mode, with null as the fallback.
                int tintMode = typedArrayWrapper.getInt(3, -1);
                this.imageView.setImageTintMode(TintUtils.parseTintMode(tintMode, (PorterDuff.Mode) null));
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws, so the wrapper
            // must not be read after this point.
            typedArrayWrapper.typedArray.recycle();
        }
    }

    /**
     * A resource id of 0 clears the image. A null result from the drawable lookup is also set on
     * the view, which clears it as well. applyTint runs afterwards so the stored tint reaches the
     * new drawable.
     */
    public void setImageResourceId(int resourceId) {
        if (resourceId != 0) {
            Drawable drawable = ResourceDrawables.getDrawable(this.imageView.getContext(), resourceId);
            if (drawable != null) {
                // reads a static field of TintUtils; the value is unused
                int ignored = TintUtils.flag;
            }

            this.imageView.setImageDrawable(drawable);
        } else {
            this.imageView.setImageDrawable(null);
        }

        this.applyTint();
    }

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * The hasTintList flag records that a list was set explicitly, even when that list is null.
     */
    public void setImageTintList(ColorStateList tintList) {
        if (this.tint == null) {
            this.tint = new TintInfo();
        }

        TintInfo tintinfo = this.tint;
        tintinfo.tintList = tintList;
        tintinfo.hasTintList = true;
        this.applyTint();
    }

    public void setImageTintMode(PorterDuff.Mode tintMode) {
        if (this.tint == null) {
            this.tint = new TintInfo();
        }

        TintInfo tintinfo = this.tint;
        tintinfo.tintMode = tintMode;
        tintinfo.hasTintMode = true;
        this.applyTint();
    }

    public void applyTint() {
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            // reads a static field of TintUtils; the value is unused
            int ignored = TintUtils.flag;
        }

        // Does nothing until the view has a drawable and a tint has been set through this helper's
        // setters.
        if (drawable != null && this.tint != null) {
            DrawableTint.tintDrawable(drawable, this.tint, this.imageView.getDrawableState());
        }

    }
}
