/*
 * Sets a shared AtomicBoolean to true when run, visible to any thread holding it.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements ThrowingRunnable {
  public final AtomicBoolean flag;

  public FlagSetter(final AtomicBoolean flag) {
    this.flag = flag;
  }

  @Override
  public final void run() {
    this.flag.set(true);
  }
}
