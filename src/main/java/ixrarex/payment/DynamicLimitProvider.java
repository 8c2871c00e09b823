/*
 * Builds a contactless DynamicLimit for the limit that findLimit selects from params, the limit
 * list and type, with the zero-amount, floor, CVM-required and transaction-limit checks all turned
 * on.
 */
package ixrarex.payment;

import java.util.List;

import ru.fenvavo.util.spirelib.firmware.data.contactless.DynamicLimit;

public class DynamicLimitProvider extends ContactlessLimitBase {

    public DynamicLimit buildLimit(
            TransactionParams2 params,
            List<ContactlessLimit> contactlessLimits,
            String type
    ) {
        ContactlessLimit limit = findLimit(params, contactlessLimits, type);
        DynamicLimit.Builder builder = new DynamicLimit.Builder()
                .performZeroAmountCheck(true)
                .performFloorLimitCheck(true)
                .performCvmRequiredLimitCheck(true)
                .performTransactionLimitCheck(true)
                .transactionLimit(limit.transactionLimit)
                .cvmRequiredLimit(limit.cvmRequiredLimit)
                .floorLimit(limit.floorLimit);

        // The program id joins the transaction, CVM-required and floor limits, then
        // params.secondary and params.primary when DialogUtils.hasContent accepts them; e.g.
        // limits 1000, 500 and 0 with neither param give "10005000".
        StringBuilder programId = new StringBuilder()
                .append(limit.transactionLimit)
                .append(limit.cvmRequiredLimit)
                .append(limit.floorLimit);
        if (DialogUtils.hasContent(params.secondary)) {
            programId.append(params.secondary);
        }
        if (DialogUtils.hasContent(params.primary)) {
            programId.append(params.primary);
        }

        return builder.programId(programId.toString()).build();
    }

}
