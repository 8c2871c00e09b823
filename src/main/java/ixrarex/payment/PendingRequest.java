/*
 * Holds a tag, a ResponseCode and a Runnable for later use; only the ActivityContext handler can
 * be reassigned after construction.
 */
package ixrarex.payment;

public class PendingRequest {
  public ActivityContext handler;
  public final String tag;
  public final ResponseCode response;
  public final Runnable callback;

  public PendingRequest(ActivityContext handler, final String tag, final ResponseCode response, final Runnable callback) {
    this.handler = handler;
    this.tag = tag;
    this.response = response;
    this.callback = callback;
  }
}
