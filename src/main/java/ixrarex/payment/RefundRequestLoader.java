/*
 * A request for an OperationModel message; the constructor passes the log key and message before
 * the URL to the base class.
 */
package ixrarex.payment;

public class RefundRequestLoader extends BaseRequest<OperationModel> {
  public RefundRequestLoader(AuthResult2 operation, String urlAddress, String logKey, OperationModel message) {
    super(operation, logKey, message, urlAddress);
  }
}
