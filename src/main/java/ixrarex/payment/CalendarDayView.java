/*
 * Renders one calendar day as a checkable, centered text cell whose label is the day's formatted
 * date. After each layout it finds the largest centered square and builds a state-based background
 * of oval dots sized to it: a dot in the text color when checked, a ripple when pressed and a
 * transparent dot otherwise. Drawing adds an optional overlay and, for today's date, a small dot
 * in dotColor. The enabled, selectable and disabled flags feed updateTextState, which sets the
 * enabled state and greys the text.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.CheckedTextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

@SuppressLint("ViewConstructor")
public class CalendarDayView extends CheckedTextView {
    /**
     * Centered square from onLayout where the overlay is drawn; dotBounds holds the same square
     * for the background dots.
     */
    public final Rect bounds;
    public final Rect dotBounds;
    public Drawable checkedBackground;
    public Drawable normalBackground;
    public DateEntry day;
    public int textColor;
    public Drawable overlay;
    public int dotColor;
    public final int animTime;

    /**
     * Bit flags read by updateTextState: 1 and 2 relax the not-selectable and not-enabled cases, 4
     * the disabled case; the default 4 relaxes only the disabled one.
     */
    public int decoratorFlags;
    public DayFormatter dayFormatter;
    public boolean enabledFlag;
    public boolean selectableFlag;
    public boolean disabledFlag;

    public CalendarDayView(Context context, DateEntry day) {
        super(context);
        dayFormatter = DayFormatter.DEFAULT;
        enabledFlag = true;
        selectableFlag = true;
        disabledFlag = false;
        bounds = new Rect();
        dotBounds = new Rect();
        textColor = Color.GRAY;
        decoratorFlags = 4;
        overlay = null;
        dotColor = 0;
        // System short animation duration, used as the fade-out time when the background changes
        // state.
        animTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        setGravity(Gravity.CENTER);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);

        this.day = day;
        setText(getLabel());
    }

    /**
     * Casts dayFormatter to DateLabelFormatter and formats the day's date with its date format;
     * the constructor sets the result as the text.
     */
    public String getLabel() {
        return ((DateLabelFormatter) dayFormatter).dateFormat.format(day.getDate());
    }

    /**
     * A supplied checkedBackground is used as is and normalBackground is left unchanged; otherwise
     * oval dots in the current text color are built. onLayout calls this, so the drawable is
     * rebuilt after every layout.
     */
    public final void updateBackground() {
        if (checkedBackground != null) {
            setBackgroundDrawable(checkedBackground);
        } else {
            int selectionColor = textColor;
            StateListDrawable drawable = new StateListDrawable();
            drawable.setExitFadeDuration(animTime);
            drawable.addState(new int[]{android.R.attr.state_checked}, createDot(selectionColor));
            drawable.addState(new int[]{android.R.attr.state_pressed},
                    new RippleDrawable(ColorStateList.valueOf(selectionColor), null, createDot(Color.WHITE)));
            drawable.addState(new int[]{}, createDot(Color.TRANSPARENT));
            normalBackground = drawable;
            setBackgroundDrawable(drawable);
        }
    }

    public final void updateTextState() {
        // Starts selectable only when all three flags agree; the flag tests below can turn it back
        // on. Example with the default flags 4, a selectable and enabled day with disabledFlag
        // set: it starts false, the third test sets it true, so the text keeps its color although
        // setEnabled(false) was called.
        boolean selectable = this.selectableFlag && this.enabledFlag && !disabledFlag;
        setEnabled(this.enabledFlag && !disabledFlag);
        int flags = decoratorFlags;
        TextProvider titleFormatter = MaterialCalendarView.DEFAULT_TITLE_FORMATTER;
        boolean showUnselectable = (flags & 1) != 0;
        boolean showNotEnabled = (flags & 2) != 0 || showUnselectable;
        boolean showDisabled = (flags & 4) != 0;

        if (!selectableFlag && showUnselectable) {
            selectable = true;
        }
        if (!enabledFlag && showNotEnabled) {
            selectable |= selectableFlag;
        }
        if (disabledFlag && showDisabled) {
            selectable |= selectableFlag && enabledFlag;
        }

        // Both branches use the color the current text colors give for the not-enabled state,
        // falling back to gray; a day that is not selectable is greyed even when a flag marked it
        // selectable.
        if (!selectableFlag && selectable) {
            setTextColor(getTextColors().getColorForState(new int[]{-android.R.attr.state_enabled}, Color.GRAY));
        }

        if (!selectable) {
            setTextColor(getTextColors().getColorForState(new int[]{-android.R.attr.state_enabled}, Color.GRAY));
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Fits a square of the shorter side centered along the longer one. Example: width 120,
        // height 80 gives radius 80, dx 20 and bounds (20, 0, 100, 80), so the ovals stay round.
        final int width = right - left;
        final int height = bottom - top;
        int radius = Math.min(height, width);
        final int dx = Math.abs(height - width) / 2;

        if (width >= height) {
            bounds.set(dx, 0, dx + radius, height);
            dotBounds.set(dx, 0, dx + radius, height);
        } else {
            bounds.set(0, dx, width, dx + radius);
            dotBounds.set(0, dx, width, dx + radius);
        }

        updateBackground();
    }

    public static Drawable createDot(int selectionColor) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(selectionColor);
        return drawable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (overlay != null) {
            overlay.setBounds(bounds);
            overlay.setState(getDrawableState());
            overlay.draw(canvas);
        }

        // Today's date gets a small dot in the corner
        DateEntry now = DateEntry.today();
        // The circle's x comes from the height and y from the width: on a 100 by 100 canvas it is
        // centered at (80, 20) with radius 10.
        if (day.equals(now)) {
            Paint myPaint = new Paint();
            myPaint.setColor(dotColor);
            canvas.drawCircle(canvas.getHeight() - canvas.getHeight() / 5, canvas.getWidth() / 5,
                    canvas.getHeight() / 10, myPaint);
        }

        // Keeps the generated background inside the centered square instead of the whole view.
        if (normalBackground != null) {
            normalBackground.setBounds(dotBounds);
        }
        super.onDraw(canvas);
    }
}
