/*
 * Passes the outcome of an operation to an ActivityContext: onCompleted runs onSuccess when the
 * result is SUCCESSFUL and onFailure for any other result, onResult logs the number and shows a
 * repeat dialog with it, and onCancel logs and then throws IllegalStateException.
 */
package ixrarex.payment;

public class OperationCallback implements ModuleContract<Notification2<?, ?>> {

  public final ActivityContext owner;
  public final Runnable onSuccess, onFailure;

  public OperationCallback(ActivityContext owner, Runnable onSuccess, Runnable onFailure) {
    this.owner = owner;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
  }

  @Override
  public void onCompleted(Notification2<?, ?> res) {
    (res.result == AuthResult2.SUCCESSFUL ? onSuccess : onFailure).run();

  }

  @Override
  public void onResult(int i) {
    Log2.info(Strings.concatInt("onRepeat", i));
    owner.showRepeatDialog(i);
  }

  @Override
  public void onCancel() {
    Log2.debug("onWrongApiCalled");
    throw new IllegalStateException("onWrongApiCalled on send logs operation");
  }

}
