/*
 * Turns the callback's outcomes into TypedRequest events for the wrapped EventListener2. Success
 * carries the result code and the model. An error also carries the result string. An exception
 * carries its message and a code parsed from that message. Progress is passed straight through.
 */
package ixrarex.payment;

public class TransactionCallbackAdapter2 extends CallbackBase {

  public TransactionCallbackAdapter2(EventListener2 listener) {
    super(listener);
  }

  @Override
  public void onSuccess(NamedContract result) {
    // The result must be an EmptyModel, or the cast throws; the same holds in onError.
    EmptyModel transactionResult = (EmptyModel) result;
    TypedRequest finalResult =
        new TypedRequest(AuthResult2.SUCCESSFUL,
                transactionResult.getResultCode(),
                null,
                transactionResult
        );
    ((EventListener2) listener).handleEvent(finalResult);
  }

  @Override
  public void onError(NamedContract result) {
    EmptyModel transactionResult = (EmptyModel) result;
    TypedRequest finalResult =
        new TypedRequest(AuthResult2.WITH_ERROR,
                transactionResult.getResultCode(),
                transactionResult.getResultStr(),
                transactionResult
        );
    ((EventListener2) listener).handleEvent(finalResult);
  }

  @Override
  public void onException(ExceptionResult result) {
    // The exception message is parsed as a ResponseCode, and a recognised code's number becomes
    // the event's value.
    ResponseCode errorCode = ResponseCode.fromString(result.getMessage());
    // unknown or unrecognised codes are reported without a value
    String value = (errorCode == null || errorCode == ResponseCode.UNKNOWN)
                   ? null
                   : Integer.toString(errorCode.code);
    TypedRequest finalResult =
        new TypedRequest(AuthResult2.WITH_EXCEPTION,
                value,
                result.getMessage(),
                null
        );
    ((EventListener2) listener).handleEvent(finalResult);
  }

  @Override
  public void onProgress(int state) {
    ((EventListener2) this.listener).onProgress(state);
  }
}
