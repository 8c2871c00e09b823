/*
 * A TextView that centers its text by both gravity and alignment and shows value formatted by
 * format; format is set before the constructor runs, and changing it later does not redraw the
 * text.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
public class CenteredTextView extends TextView {

    public WeekDayFormatter format = WeekDayFormatter.DEFAULT;
    public int value;

    public CenteredTextView(Context context, int value) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        this.value = value;
        setText(format.formatWeekDay(value));
    }
}
