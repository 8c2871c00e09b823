/*
 * Lists the confirmation kinds for dynamic QR and M_VISA operations, refunds and reversals, plus
 * UNKNOWN.
 */
package ixrarex.payment;

public enum ConfirmationType {

	UNKNOWN,
	DYNAMIC_QR_OPERATION_CONFIRM,
	DYNAMIC_QR_REFUND_CONFIRM,
	M_VISA_OPERATION_CONFIRM,
	M_VISA_REFUND_CONFIRM,
	M_VISA_REVERSAL_CONFIRM;
	
}
