package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.LimitData;

/**
 * The reader's floor, CVM-required and transaction limits from a card scheme's contactless limit;
 * a limit whose check is off is left out (null), and no limit gives null. Refunds and
 * cancellations run without limits.
 */
public class LimitMapper {

    public LimitData toLimit(ContactlessLimit limit, CardOperationType type) {
        if (limit == null || type == CardOperationType.REFUND || type == CardOperationType.EXPENSE_REFUND
                || type == CardOperationType.CANCEL || type == CardOperationType.REVERSAL_OF_LAST) {
            return null;
        }
        return new LimitData(limit.floorLimitCheck ? limit.floorLimit : null,
                limit.cvmRequiredLimitCheck ? limit.cvmRequiredLimit : null,
                limit.transactionLimitCheck ? limit.transactionLimit : null);
    }

    public LimitData map(ContactlessLimit limit, CardOperationType type) {
        return toLimit(limit, type);
    }
}
