/*
 * Extends the progress tint helper with a seek bar's thumb and the field thumb, which is drawn as
 * tick marks. applyAttributes reads the styled attributes, sets both drawables and records any
 * tint list and mode. applyThumbTint puts those tints on a mutated drawable, and drawTickMarks
 * paints the field's drawable at max + 1 evenly spaced points.
 */
package ixrarex.payment;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import java.util.WeakHashMap;

public class SeekBarThumbHelper extends ProgressDrawableTinter {
    public final SeekBar seekBar;
    public Drawable thumb;
    public ColorStateList thumbTintList = null;
    public PorterDuff.Mode thumbTintMode = null;
    public boolean hasThumbTint = false;
    public boolean hasThumbTintMode = false;

    public SeekBarThumbHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        super.applyAttributes(attrs, defStyleAttr);

        StyledAttributes a = StyledAttributes.obtain(seekBar.getContext(), attrs, Styleables.seekBar,
                defStyleAttr, 0);
        // Index 0 sets the seek bar's own thumb only when present, keeping the current one
        // otherwise; index 1 always replaces the field thumb, clearing it when the attribute is
        // absent.
        Drawable drawable = a.getCachedDrawable(0);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }

        setThumbDrawable(a.getDrawable(1));

        // Each tint value is paired with a has-flag so applyThumbTint can tell an explicit setting
        // from the null default; the current mode is passed to TintModes.parse along with the raw
        // int.
        if (a.hasValue(3)) {
            thumbTintMode = TintModes.parse(a.getInt(3, -1), thumbTintMode);
            hasThumbTintMode = true;
        }

        if (a.hasValue(2)) {
            thumbTintList = a.getColorStateList(2);
            hasThumbTint = true;
        }
        // The typed array is recycled here, so it must not be read after this line.
        a.array.recycle();
        applyThumbTint();
    }

    public final void applyThumbTint() {
        if (thumb != null && (hasThumbTint || hasThumbTintMode)) {
            // mutate gives the drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource; the mutated result replaces the field.
            thumb = thumb.mutate();
            if (hasThumbTint) {
                thumb.setTintList(thumbTintList);
            }
            if (hasThumbTintMode) {
                thumb.setTintMode(thumbTintMode);
            }
            // State is applied again so a state-dependent tint list picks the colour for the seek
            // bar's current state.
            if (thumb.isStateful()) {
                thumb.setState(seekBar.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (thumb != null) {
            final int max = seekBar.getMax();
            // Tick marks are drawn only when max is above 1.
            if (max > 1) {
                int thumbWidth = thumb.getIntrinsicWidth();
                int thumbHeight = thumb.getIntrinsicHeight();
                // Half the intrinsic size centres the drawable on each tick point, and a size of
                // -1 (no intrinsic size) falls back to a 2×2 box; for example, a 10×6 drawable
                // gets bounds -5, -3, 5, 3.
                thumbWidth = thumbWidth >= 0 ? thumbWidth / 2 : 1;
                thumbHeight = thumbHeight >= 0 ? thumbHeight / 2 : 1;
                thumb.setBounds(-thumbWidth, -thumbHeight, thumbWidth, thumbHeight);

                // The width inside the padding is split into max gaps: width 220, padding 10 on
                // each side and max 4 give a spacing of 50 px.
                final float spacing =
                        (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float) max;
                final int saveCount = canvas.save();
                // The origin moves to the left padding at half the height; the loop then draws max
                // + 1 marks, shifting right by spacing each time (with the numbers above, at 0,
                // 50, 100, 150 and 200), and restoreToCount undoes every translation.
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= max; i++) {
                    thumb.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    private void setThumbDrawable(Drawable drawable) {
        if (thumb != null) {
            // Clearing the old drawable's callback stops it from invalidating the seek bar.
            thumb.setCallback(null);
        }
        thumb = drawable;
        if (drawable != null) {
            drawable.setCallback(seekBar);
            View view = seekBar;
            WeakHashMap<View, ViewAnimation> animators = ViewCompatHelper.animatorMap;
            // The new drawable takes the view's layout direction and drawable state before tinting
            // so it is correct on its first draw; invalidate requests a redraw even when the
            // drawable was cleared.
            drawable.setLayoutDirection(view.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(seekBar.getDrawableState());
            }
            applyThumbTint();
        }
        seekBar.invalidate();
    }
}
