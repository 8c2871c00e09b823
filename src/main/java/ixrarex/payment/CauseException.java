package ixrarex.payment;

/** Exception wrapper that preserves a cause. */
public class CauseException extends Exception
{
  /**
   * Through Exception(Throwable), the message becomes cause.toString(), or null when the cause is
   * null.
   */
  public CauseException(final Throwable cause)
  {
    super(cause);
  }
}
