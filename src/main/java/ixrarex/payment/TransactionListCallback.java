/*
 * Turns a transaction list response into an ItemsRequest for the handler, converting each item
 * with TransactionResponseConverter. A status other than SUCCESSFUL, or a missing or empty list,
 * yields an empty list, while the status, code and message are still passed on.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class TransactionListCallback
    extends BaseHandlerHolder<StatusCallback3> implements ContentSource<BaseRequest> {

    @Override
    public void onResponse(BaseRequest request) {
        TypedRequest2 response = (TypedRequest2) request;
        List<Object> transactions = response.status == AuthResult2.SUCCESSFUL
                ? extractTransactions(response.data) : new ArrayList<>();
        // The handler is called once per response, whatever the status.
        handler.onEvent(new ItemsRequest(
                response.status, response.code, response.message, (List) transactions));
    }

    private List<Object> extractTransactions(TransactionResponse3 data) {
        AppListResult list = data.getTrans();
        if (list == null || list.getItems() == null || list.getItems().isEmpty()) {
            return new ArrayList<>();
        }
        Converter converter = new TransactionResponseConverter();
        List<TransactionResponse> items = list.getItems();
        List<Object> transactions = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                transactions.add(converter.convert(item));
            }
        }
        return transactions;
    }

    public TransactionListCallback(StatusCallback3 handler) {
        super(handler);
    }
}
