package ixrarex.payment;

/**
 * The server's answer to a confirmation request; the flow reads nothing from it.
 */
public class Receipt extends OperationModel {
}
