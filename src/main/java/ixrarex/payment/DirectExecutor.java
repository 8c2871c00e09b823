package ixrarex.payment;

import java.util.concurrent.Executor;

/**
 * An executor which runs each task directly on the calling thread.
 */
public final class DirectExecutor implements Executor {
  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
