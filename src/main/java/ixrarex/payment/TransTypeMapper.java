package ixrarex.payment;

import com.example.dmitry.roamlib.enums.TypeTransRoam;

/**
 * The reader's transaction type for an operation: it knows payment, refund and cancel, so each
 * operation goes by its kind and anything else is a payment.
 */
public class TransTypeMapper {

    public TypeTransRoam toTransType(CardOperationType type) {
        if (type == CardOperationType.REFUND || type == CardOperationType.EXPENSE_REFUND) {
            return TypeTransRoam.REFUND;
        }
        if (type == CardOperationType.CANCEL || type == CardOperationType.REVERSAL_OF_LAST) {
            return TypeTransRoam.CANCEL;
        }
        return TypeTransRoam.PAYMENT;
    }
}
