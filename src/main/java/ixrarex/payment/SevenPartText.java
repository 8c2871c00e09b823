/*
 * Formats a weekday by number from exactly seven supplied labels.
 */
package ixrarex.payment;

public class SevenPartText implements WeekDayFormatter
{
    public final CharSequence[] parts;

	@Override
	public CharSequence formatWeekDay(int count)
	{
        // The count is 1-based: 1 returns parts[0] and 7 returns parts[6]; any value outside 1 to
        // 7 throws ArrayIndexOutOfBoundsException.
        return this.parts[count - 1];
	}
    
    public SevenPartText(final CharSequence[] parts) {
        if (parts == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        if (parts.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        // The array reference is kept, not copied, so later changes by the caller show up here.
        this.parts = parts;
    }
}
