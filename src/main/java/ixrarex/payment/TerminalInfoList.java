/*
 * An OperationRequest for OperationPayload that adds nothing.
 */
package ixrarex.payment;

public class TerminalInfoList extends OperationRequest<OperationPayload> {
}
