/*
 * Keeps scheduled executors from holding on to cancelled tasks. Class initialization reads two
 * system properties and, when purging is enabled, starts a single-thread pool that runs PurgeTask
 * every periodSeconds seconds. newScheduledExecutor registers each executor it creates in
 * purgeQueue. Each PurgeTask run calls purge on the registered executors and drops those already
 * shut down.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerPurger {
   public static final AtomicReference<ScheduledExecutorService> purgePool = new AtomicReference<>();
   public static final Map<ScheduledThreadPoolExecutor, Object> purgeQueue = new ConcurrentHashMap<>();
   public static final boolean deferredPurge;
   public static final int periodSeconds;

   static {
      boolean enabled;
      try {
         // Purging is on when the property is absent or cannot be read; a value that is present
         // enables it only if it is exactly true.
         String property = System.getProperty("rx2.purge-enabled");
         if (property != null) {
            enabled = "true".equals(property);
         } else {
            enabled = true;
         }
      } catch (Throwable e) {
         enabled = true;
      }

      deferredPurge = enabled;
      int period;
      if (enabled) {
         try {
            String property = System.getProperty("rx2.purge-period-seconds");
            if (property != null) {
               // A non-numeric value falls back to 1 through the catch, but a zero or negative
               // value makes scheduleAtFixedRate throw IllegalArgumentException during class
               // initialization.
               period = Integer.parseInt(property);
            } else {
               period = 1;
            }
         } catch (Throwable e) {
            period = 1;
         }
      } else {
         period = 1;
      }

      periodSeconds = period;
      if (deferredPurge) {
         // Compare-and-set installs exactly one pool; a pool that loses the race is shut down, and
         // the loop then rereads the winner and exits.
         while (true) {
            ScheduledExecutorService current = purgePool.get();
            if (current != null) {
               break;
            }

            ScheduledExecutorService created = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
            if (purgePool.compareAndSet(current, created)) {
               PurgeTask task = new PurgeTask();
               long interval = periodSeconds;
               created.scheduleAtFixedRate(task, interval, interval, TimeUnit.SECONDS);
               break;
            }

            created.shutdownNow();
         }
      }

   }

   public static ScheduledExecutorService newScheduledExecutor(ThreadFactory factory) {
      ScheduledExecutorService service = Executors.newScheduledThreadPool(1, factory);
      if (deferredPurge && service instanceof ScheduledThreadPoolExecutor) {
         ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor)service;
         purgeQueue.put(executor, service);
      }

      return service;
   }

   public static final class PurgeTask implements Runnable {
      @Override
      public void run() {
         // Iterates over a snapshot of the keys, so removing shut-down executors does not disturb
         // the loop.
         for (ScheduledThreadPoolExecutor executor : new ArrayList<>(SchedulerPurger.purgeQueue.keySet())) {
            if (executor.isShutdown()) {
               SchedulerPurger.purgeQueue.remove(executor);
            } else {
               executor.purge();
            }
         }

      }
   }
}
