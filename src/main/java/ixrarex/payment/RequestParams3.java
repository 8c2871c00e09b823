package ixrarex.payment;

/**
 * The server's answer to a payment request: PaymentCommand reads it as the response type, and it
 * reaches the kernel as a TypedRequest3's data. Its fields are those of every session response.
 */
public class RequestParams3 extends SessionBase {
}
