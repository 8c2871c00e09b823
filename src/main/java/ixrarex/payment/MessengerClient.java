/*
 * Holds one shared client that hands IPC requests to its current RequestConnection and swaps in a
 * new connection when the current one refuses a request. enqueue is synchronized, so queueing and
 * the swap happen in call order, and it returns the request's completion result.
 */
package ixrarex.payment;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

/** Singleton that queues IPC requests on a shared connection. */
public final class MessengerClient {

  @GuardedBy("MessengerIpcClient.class")
  public static MessengerClient instance;

  public final ScheduledExecutorService scheduler;
  public final Context appContext;

  @GuardedBy("this")
  public RequestConnection requestQueue = new RequestConnection(this, null);

  @GuardedBy("this")
  public int currentId = 1;

  /**
   * The context is used only on the first call, and later calls return the existing instance
   * whatever context they pass.
   */
  public static synchronized MessengerClient getInstance(Context context) {
    if (instance == null) {
      instance =
          new MessengerClient(
              context,
              Executors.unconfigurableScheduledExecutorService(
                  Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
    }
    return instance;
  }

  public MessengerClient(Context context, ScheduledExecutorService scheduler) {
    this.scheduler = scheduler;
    // Keeps the application context, not the caller's, so the long-lived instance does not hold on
    // to an Activity passed in.
    this.appContext = context.getApplicationContext();
  }

  /** Queues the request, opening a new connection when the current one no longer accepts it. */
  public final synchronized <T> OperationResult<T> enqueue(IpcRequest<T> request) {
    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
      String valueOf = String.valueOf(request);
      // The capacity is the request text length plus 9, the length of "Queueing ".
      Log.d("MessengerIpcClient", new StringBuilder(valueOf.length() + 9).append("Queueing ").append(valueOf).toString());
    }
    if (!requestQueue.tryEnqueue(request)) {
      requestQueue = new RequestConnection(this, null);
      requestQueue.tryEnqueue(request);
    }
    return request.completionSource.result;
  }

}
