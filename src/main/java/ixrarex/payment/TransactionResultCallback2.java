/*
 * Turns PIN form responses into PaymentResult values for a result emitter. Success carries the pin
 * form and pin token, while an error response yields a FAIL result with its result string.
 * Exceptions go to the emitter's onError.
 */
package ixrarex.payment;

public class TransactionResultCallback2 extends CallbackBase {
  public final ResultCallback2<PaymentResult> resultEmitter;

  public TransactionResultCallback2(ResultCallback2<PaymentResult> resultEmitter) {
    // NoOpHandler.instance is passed to the base class.
    super(NoOpHandler.instance);
    this.resultEmitter = resultEmitter;
  }

  @Override
  public void onProgress(int requestId) {
    // Progress (repeat) reports are only logged.
    Log2.trace("onRepeat");
  }

  @Override
  public void onSuccess(NamedContract response) {
    // The response must be a PinFormResponse, or this cast throws ClassCastException.
    PinFormResponse x = (PinFormResponse) response;
    ResultCallback2<PaymentResult> emitter = resultEmitter;
    PaymentResult.Builder builder = new PaymentResult.Builder(ResultCode2.SUCCESS);
    builder.pinForm = x.getPinForm();
    builder.pinToken = x.getPinToken();
    emitter.onSuccess(new PaymentResult(builder, null));
  }

  @Override
  public void onError(NamedContract response) {
    BaseResponse namedContract = (PinFormResponse) response;

    ResultCallback2<PaymentResult> emitter = resultEmitter;
    PaymentResult.Builder builder = new PaymentResult.Builder(ResultCode2.FAIL);
    builder.resultStr = namedContract.getResultStr();
    // An error response still goes through onSuccess as a FAIL result, leaving the emitter's
    // onError only for exceptions.
    emitter.onSuccess(new PaymentResult(builder, null));
  }

  @Override
  public void onException(ExceptionResult result) {
    resultEmitter.onError(result.error);
  }
}
