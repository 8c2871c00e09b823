package ixrarex.payment;

/**
 * The server's answer to a ConnectRequest.
 */
public class ConnectionEvent extends BaseResponse {
}
