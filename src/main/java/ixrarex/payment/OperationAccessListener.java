package ixrarex.payment;

/**
 * Hears the outcome of an operation's access request (GetOperationAccess): the answer as a
 * CardRequest carrying the access configuration (null when the request failed), and each repeat
 * of the request.
 */
public interface OperationAccessListener extends ContentSource<BaseRequest> {
}
