/*
 * Turns an error callback into a TerminalError. errorCode goes through the primary parser; when
 * that yields nothing or maps to UNKNOWN, errorType goes through the secondary parser instead. The
 * listener must be a TerminalErrorListener, or the final cast throws.
 */
package ixrarex.payment;

public class ResponseHandler6 implements EmptyCallback3 {

  public final ListenerMarker listener;

  public ResponseHandler6(PaymentKeysLoader paymentKeysLoader, ListenerMarker listener) {
    this.listener = listener;
  }

  @Override
  public void onError(ErrorData errorData) {
    ListenerMarker listener = this.listener;
    TerminalError unknown = TerminalError.UNKNOWN;
    ErrorCode4 code = (ErrorCode4) new PrimaryErrorParser().parse(errorData.errorCode);
    TerminalError error;
    if (code == null) {
      error = unknown;
    } else {
      error = ErrorCode4.mapToCommonError(code);
    }
    if (error == unknown) {
      error = ErrorCode4.mapToCommonError(
              (ErrorCode4) new SecondaryErrorParser().parse(errorData.errorType));
    }
    ((TerminalErrorListener) listener).onError(error);
  }

}
