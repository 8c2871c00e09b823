/*
 * Request type bound to ReceiptSettings, adding nothing to OperationRequest.
 */
package ixrarex.payment;

public class ListResult extends OperationRequest<ReceiptSettings> {

}
