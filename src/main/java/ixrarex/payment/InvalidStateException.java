/*
 * Unchecked exception that carries only a message, raised as an IllegalStateException subtype.
 */
package ixrarex.payment;

public final class InvalidStateException extends IllegalStateException
{
	public InvalidStateException(String message)
	{
		super(message);
	}
}
