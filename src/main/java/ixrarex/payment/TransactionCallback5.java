/*
 * Receives report outcomes. One method delivers device state entries with totals for a report
 * type, and the other a Notification2 typed by OperationResponse and ErrorDetail.
 */
package ixrarex.payment;

import java.util.List;

public interface TransactionCallback5
{
    void onTransactionsReceived(final List<DeviceState> entries, ReportType operation,
                                final TransactionTotals totals);

    void onTransactionResult(Notification2<OperationResponse, ErrorDetail> result, ReportType operation);
}
