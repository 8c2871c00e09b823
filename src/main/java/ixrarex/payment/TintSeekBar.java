/*
 * SeekBar that passes its thumb drawable and tick marks to a SeekBarThumbHelper. The helper's
 * styled attributes are applied during construction, and the helper's thumb is kept in step with
 * the bar's drawable state.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import android.support.v7.appcompat.R;

public class TintSeekBar extends SeekBar {
    public final SeekBarThumbHelper helper;

    public TintSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        SeekBarThumbHelper seekBarThumbHelper = new SeekBarThumbHelper(this);
        this.helper = seekBarThumbHelper;
        seekBarThumbHelper.applyAttributes(attributeSet, R.attr.seekBarStyle);
    }

    public void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarThumbHelper seekBarThumbHelper = this.helper;
        Drawable drawable = seekBarThumbHelper.thumb;
        // Only a stateful thumb whose state actually changed is invalidated, so unchanged states
        // cause no redraw.
        if (drawable != null && drawable.isStateful() && drawable.setState(seekBarThumbHelper.seekBar.getDrawableState())) {
            seekBarThumbHelper.seekBar.invalidateDrawable(drawable);
        }
    }

    /**
     * Ends any running state transition on the thumb so it shows its final look at once.
     */
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.thumb;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after the superclass, so they appear on top of the bar.
        this.helper.drawTickMarks(canvas);
    }
}
