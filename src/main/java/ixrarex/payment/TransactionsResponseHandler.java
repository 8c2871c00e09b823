package ixrarex.payment;

import java.util.List;

public class TransactionsResponseHandler
        extends BaseResponseCallback<PaymentEvent2> implements TransactionsResponseListener {

    @Override
    public void onResponse(BaseResponse result) {
        ReconciliationRequest response = (ReconciliationRequest) result;
        if (response.kind != AuthResult2.SUCCESSFUL) {
            // A failure is passed on with the response's own kind and message.
            target.onResult(new TransactionResult2<>(response.kind, response.message, response.requestId));
        } else if (!response.transactions.isEmpty()) {
            // Only CARD, M_VISA, DYNAMIC_QR and QPS transactions reach the target. Other types are
            // dropped.
            List<DeviceState> transactions = TransactionFilters.filterByTypes(response.transactions,
                    new FilterRule[]{FilterRule.CARD, FilterRule.M_VISA,
                            FilterRule.DYNAMIC_QR, FilterRule.QPS}
            );
            target.onTransactions(transactions, response.extra);
        } else {
            // An empty list is still reported as SUCCESSFUL, with a fixed message and no list.
            target.onResult(new TransactionResult2<>(AuthResult2.SUCCESSFUL,
                    "No transactions has been found", response.requestId));
        }
    }

    public TransactionsResponseHandler(PaymentEvent2 target) {
        super(target);
    }
}
