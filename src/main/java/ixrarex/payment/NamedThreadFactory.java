/*
 * Thread factory that names each thread with its prefix and a running number, using the AtomicLong
 * it extends as the counter. Every thread is made a daemon at the configured priority. The shorter
 * constructors use NORM_PRIORITY and customThread false. When customThread is true, threads are
 * created as NamedThread.
 */
package ixrarex.payment;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
  @NonNull
  public final String namePrefix;
  public final int priority;
  public final boolean customThread;

  public NamedThreadFactory(@NonNull String namePrefix) {
    this.namePrefix = namePrefix;
    this.priority = Thread.NORM_PRIORITY;
    this.customThread = false;
  }

  public NamedThreadFactory(@NonNull String namePrefix, int priority) {
    this.namePrefix = namePrefix;
    this.priority = priority;
    this.customThread = false;
  }

  public NamedThreadFactory(@NonNull String namePrefix, int priority, boolean customThread) {
    this.namePrefix = namePrefix;
    this.priority = priority;
    this.customThread = customThread;
  }

  @Override
  @NonNull
  public Thread newThread(@NonNull Runnable runnable) {
    // incrementAndGet makes numbering start at 1 and stay unique under concurrent calls, so prefix
    // io gives io-1, then io-2.
    String name = namePrefix + '-' + incrementAndGet();
    Thread thread;
    if (customThread) {
      thread = new NamedThread(runnable, name);
    } else {
      thread = new Thread(runnable, name);
    }
    thread.setPriority(priority);
    // Daemon threads do not keep the JVM alive once non-daemon threads have ended.
    thread.setDaemon(true);
    return thread;
  }

  @Override
  @NonNull
  public String toString() {
    return Strings.appendTwo(Strings.newBuilder("RxThreadFactory["), namePrefix, "]");
  }

  public static final class NamedThread extends Thread {
    public NamedThread(Runnable runnable, String name) {
      super(runnable, name);
    }
  }
}
