/*
 * Adapts a ReaderEventListener2 to ResultEmitter: each request is passed to the listener as a
 * NamedRequest built from its status, message and code.
 */
package ixrarex.payment;

public class ResultListenerAdapter extends
    BaseHandlerHolder<ReaderEventListener2>
    implements ResultEmitter<BaseRequest<ResultPayload>> {

  public ResultListenerAdapter(ReaderEventListener2 listener) {
    super(listener);
  }

  @Override
  public void onResult(BaseRequest request) {
    // Both branches send the same status, message and code.
    if (request.status == AuthResult2.SUCCESSFUL) {
      this.handler.onEvent(
              new NamedRequest(request.status, request.message, request.code));
    } else {
      this.handler.onEvent(
              new NamedRequest(request.status, request.message, request.code));
    }
  }
}
