/*
 * Posts a named TextRequest through a RequestSender built on the owner's host client. The endpoint
 * path is read from TextRequest's RequestPath annotation, and the response goes to a
 * MonitoringResponseObserver.
 */
package ixrarex.payment;

public final class RequestRunnable implements Runnable {
  public final RequestOwner owner;
  public final String requestName;

  public RequestRunnable(RequestOwner owner, String requestName) {
    this.owner = owner;
    this.requestName = requestName;
  }

  @Override
  public void run() {
    RequestOwner owner = this.owner;
    String requestName = this.requestName;
    RequestSender sender = new RequestSender(owner.host.client);
    TextRequest request = new TextRequest(requestName);
    // TextRequest must carry @RequestPath: getAnnotation returns null otherwise, and value() then
    // throws.
    RequestPath endpoint = TextRequest.class.getAnnotation(RequestPath.class);
    // The observer gets the same sender that issued the request.
    sender.api.post(endpoint.value(), request).subscribe(new MonitoringResponseObserver(sender));
  }
}
