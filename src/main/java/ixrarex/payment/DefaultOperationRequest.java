/*
 * An OperationRequest bound to the OperationData payload type, adding nothing else.
 */
package ixrarex.payment;

public class DefaultOperationRequest extends OperationRequest<OperationData> {
}
