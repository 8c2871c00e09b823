package ixrarex.payment;

/**
 * The server's answer to a payment register request: only the common response fields (result
 * code and text, response and security parts).
 */
public class PaymentRegisterResponse extends OperationModel {
}
