package ixrarex.payment;

/**
 * Runs one of two actions depending on an operation's result.
 */
public class OperationCallback implements ModuleContract<TransactionResult2<?, ?>> {

  public final ActivityContext owner;
  public final Runnable onSuccess, onFailure;

  public OperationCallback(ActivityContext owner, Runnable onSuccess, Runnable onFailure) {
    this.owner = owner;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
  }

  @Override
  public void onResult(TransactionResult2<?, ?> res) {
    (res.status == AuthResult2.SUCCESSFUL ? onSuccess : onFailure).run();

  }

  @Override
  public void onRepeat(int i) {
    Log2.info(StringUtil.concatNumber("onRepeat", i));
    // The repeat count is logged, then shown in a dialog.
    owner.showRepeatDialog(i);
  }

  @Override
  public void onWrongApiCalled() {
    Log2.debug("onWrongApiCalled");
    // This operation treats the call as a state error and always throws.
    throw new IllegalStateException("onWrongApiCalled on send logs operation");
  }

}
