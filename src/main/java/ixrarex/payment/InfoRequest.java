package ixrarex.payment;

/**
 * The listener of a terminal info request (InfoRequestHandler): it hears the request's outcome as
 * an ApiResult2, its status with the server's code and text.
 */
public interface InfoRequest extends ResultListener3 {
}
