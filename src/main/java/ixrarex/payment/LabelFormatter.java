/*
 * Formats a DateEntry as its month's label, a space and the year, using the month directly as the
 * index into the label array.
 */
package ixrarex.payment;

import android.text.SpannableStringBuilder;

public class LabelFormatter implements TextProvider {
    public final CharSequence[] labels;

    @Override
    public CharSequence getText(DateEntry dateRestriction) {
        return (new SpannableStringBuilder()).append(this.labels[dateRestriction.month]).append(" ").append(String.valueOf(dateRestriction.year));
    }

    public LabelFormatter(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        } else if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        } else {
            this.labels = labels;
        }
    }
}
