/*
 * Runnable that schedules the manager's task on the manager's executor at a fixed rate. The first
 * run is immediate, and later runs follow every periodMillis milliseconds. It then blocks on the
 * returned future.
 */
package ixrarex.payment;

import android.support.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class PeriodicRepeatTask implements Runnable {
  @NonNull
  public final RepeatingTask2 manager;
  public final int periodMillis;

  @Override
  public final void run() {
    RepeatingTask2 manager = this.manager;
    int periodMillis = this.periodMillis;
    Objects.requireNonNull(manager);
    try {
      // get on a periodic future returns only by throwing, when the task fails or the schedule is
      // cancelled, so this thread stays blocked while the repetition lasts.
      manager.executor.scheduleAtFixedRate(manager.task, 0L, periodMillis, TimeUnit.MILLISECONDS).get();
    } catch (ExecutionException e) {
      throw new RuntimeException(e);
    } catch (InterruptedException | CancellationException e) {
      Log2.warn("Repeat action manager was interrupted");
    }
  }

  public PeriodicRepeatTask(@NonNull RepeatingTask2 manager, int periodMillis) {
    this.manager = manager;
    this.periodMillis = periodMillis;
  }
}
