package ixrarex.payment;

/**
 * The info API's answer: the server's result code and text.
 */
public class InfoApiResponse extends BaseResponse {
}
