/*
 * Counts content changes by incrementing the shared CounterGen.changeCount on every onChange
 * callback.
 */
package ixrarex.payment;

import android.database.ContentObserver;

public final class CounterObserver extends ContentObserver {
  @Override
  public final void onChange(boolean i) {
    CounterGen.changeCount.incrementAndGet();
  }

  public CounterObserver() {
    super(null);
  }
}
