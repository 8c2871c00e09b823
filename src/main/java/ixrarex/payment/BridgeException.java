/*
 * Unchecked exception that can be built from a message, a cause, or both.
 */
package ixrarex.payment;

public class BridgeException extends RuntimeException {
  public BridgeException(String message) {
    super(message);
  }

  public BridgeException(String message, Throwable cause) {
    super(message, cause);
  }

  public BridgeException(Throwable cause) {
    super(cause);
  }
}
