/*
 * Holds a resource whose timestamp comes from the details' reversal-availability starting point,
 * or from the current time when the details give none.
 */
package ixrarex.payment;

import java.util.Calendar;
import java.util.Date;

public class DatedResource<T extends ReversalInfo> extends TypedHolder<T>
{
	public Date timestamp;

	public DatedResource(AuthResult2 method, String title, String message, T details)
	{
		// The super constructor takes message before details and title last, which is not the
		// order of this constructor's own parameters.
		super(method, message, details, title);
		if (details != null) {
			String code = details.getReversalAvailabilityStartingPoint();
			Date current = Calendar.getInstance().getTime();
			// With null details the timestamp stays null. Otherwise a non-null starting point is
			// turned into a Date through FormattedDateCallable and callOrNull, and a null starting
			// point yields the current time.
			this.timestamp = code != null ? (Date) DialogUtils.callOrNull(new FormattedDateCallable(details)) : current;
		}
	}
}
