/*
 * Base for tasks whose outcome is reported through a shared TaskCompleter. Subclasses put their
 * work in doExecute. The final execute wrapper turns remote and runtime failures into exceptions
 * on that completer. The onFailure and onException callbacks feed the same completer.
 */
package ixrarex.payment;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiTask<T> extends Asn1Object {
  public final TaskCompleter<T> taskCompleter;

  public ApiTask(int i, TaskCompleter<T> taskCompleter) {
    super(i);
    this.taskCompleter = taskCompleter;
  }

  public abstract void doExecute(ApiManager.ProgressCallback<?> callback) throws RemoteException;

  @Override
  public void onFailure(Status status) {
    this.taskCompleter.setException(new StatusException(status));
  }

  @Override
  public void onException(RuntimeException e) {
    this.taskCompleter.setException(e);
  }

  @Override
  public final void execute(ApiManager.ProgressCallback<?> callback) throws DeadObjectException {
    try {
      doExecute(callback);
    } catch (DeadObjectException e) {
      Status status = StatusUtils.toStatus(e);
      this.taskCompleter.setException(new StatusException(status));
      throw e;
    } catch (RemoteException e) {
      Status status = StatusUtils.toStatus(e);
      this.taskCompleter.setException(new StatusException(status));
    } catch (RuntimeException e) {
      this.taskCompleter.setException(e);
    }
  }
}
