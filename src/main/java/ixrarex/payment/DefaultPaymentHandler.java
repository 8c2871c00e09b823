/*
 * Adds nothing to OperationModel; all of its behaviour is inherited.
 */
package ixrarex.payment;

public class DefaultPaymentHandler extends OperationModel {
}
