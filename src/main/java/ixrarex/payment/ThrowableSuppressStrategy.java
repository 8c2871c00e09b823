/*
 * Attaches the second throwable to the first as a suppressed exception.
 */
package ixrarex.payment;

public class ThrowableSuppressStrategy extends ThrowableRecorder {

  @Override
  public void addSuppressed(
      Throwable cause,
      Throwable exception
  ) {
    cause.addSuppressed(exception);
  }
}
