package ixrarex.payment;

/**
 * The server's answer to an InitRequest.
 */
public class InitResponse extends BaseResponse {
}
