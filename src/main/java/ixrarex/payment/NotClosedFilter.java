/*
 * Predicate that ignores the object it is given and passes only while the source session's started
 * flag reads false.
 */
package ixrarex.payment;

public final class NotClosedFilter implements Predicate
{
	public final OperationSession source;

	@Override
	public final boolean test(Object object)
	{
		OperationSession operationSession = source;
		return !operationSession.started.get();
	}

	public NotClosedFilter(final OperationSession paramOperationSession)
	{
		source = paramOperationSession;
	}

}
