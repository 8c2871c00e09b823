/*
 * JsonModel bound to json/RefundStatus, built from a TransactionRequest and marked encrypted.
 */
package ixrarex.payment;

@RequestPath(value = "json/RefundStatus")
public class RefundStatusRequest extends JsonModel {
    public RefundStatusRequest(TransactionRequest messageData) {
        super(messageData);
        encrypted = true;
    }
}
