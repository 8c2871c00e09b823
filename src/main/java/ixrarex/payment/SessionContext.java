/*
 * Context object that holds an ErrorView, given at construction, in a final field.
 */
package ixrarex.payment;

public class SessionContext extends ContextBase
{
	public final ErrorView session;

	public SessionContext(ContextHolder base, ErrorView session)
	{
		this.session = session;
	}
}
