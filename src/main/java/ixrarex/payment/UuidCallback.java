package ixrarex.payment;

public interface UuidCallback extends Request<ReceiptRequest> {
}
