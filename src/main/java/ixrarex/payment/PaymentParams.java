package ixrarex.payment;

/**
 * The sale a fiscal receipt is made out for (FiscalReceiptRequest.receipt, as FiscalDocumentProcessor
 * reads it): the buyer's e-mail and phone, which PaymentRequestMapper2 writes as the receipt's
 * contact (e-mail first), and whether it was paid in cash rather than electronically.
 */
public class PaymentParams {
    public String email;
    public String phone;
    public boolean cash;
}
