/*
 * Captures a request and its submit arguments so that a later run call forwards them unchanged to
 * the dispatcher handler's submit method, deferring the submission to whatever executes this
 * Runnable.
 */
package ixrarex.payment;

public final class DelayedSubmitTask implements Runnable {

  public final Dispatcher processor;

  public final Request request;

  public final DeviceState callback;

  public final String sessionId;

  public final String label;

  @Override
  public final void run() {
    processor.handler.submit(request, callback, sessionId, label);
  }

  public DelayedSubmitTask(
      Dispatcher processor,
      Request request,
      DeviceState callback,
      String sessionId,
      String label
  ) {
    this.processor = processor;
    this.request = request;
    this.callback = callback;
    this.sessionId = sessionId;
    this.label = label;
  }
}
