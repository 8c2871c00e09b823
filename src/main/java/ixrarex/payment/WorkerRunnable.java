package ixrarex.payment;

/**
 * Runnable that refreshes the main activity held by its owner.
 */
public final class WorkerRunnable implements Runnable
{
  public final OperationCallback2 owner;

  public WorkerRunnable(OperationCallback2 owner)
  {
    this.owner = owner;
  }

  @Override public void run() {
    // Throws NullPointerException if get() returns null, because the result is used without a
    // check.
    this.owner.mainActivity.get().refreshState();
  }
}
