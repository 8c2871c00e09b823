/*
 * Sends a reconciliation response to the view: a failure as a completion notice with its status,
 * message and code, a non-empty list as transactions filtered by the CARD, M_VISA, DYNAMIC_QR and
 * QPS rules, and an empty list as a successful completion with a no-transactions message.
 */
package ixrarex.payment;

import java.util.List;

public class TransactionsResponseHandler
        extends Adapter<PaymentEvent2> implements PaymentListener {

    @Override
    public void onEvent(ReconciliationRequest response) {
        if (response.status != AuthResult2.SUCCESSFUL) {
            view.onCompleted(new Notification2<>(response.status, response.message, response.code));
        } else if (!((List<DeviceState>) response.data).isEmpty()) {
            List<DeviceState> transactions = HexUtils2.filterByRules((List<DeviceState>) response.data,
                    new FilterRule[]{FilterRule.CARD, FilterRule.M_VISA,
                            FilterRule.DYNAMIC_QR, FilterRule.QPS}
            );
            view.onTransactionsReceived(transactions, response.details);
        } else {
            view.onCompleted(new Notification2<>(AuthResult2.SUCCESSFUL,
                    "No transactions has been found", response.code));
        }
    }

    /**
     * A repeat of the report run goes to the target as its repeat count.
     */
    @Override
    public void onItemSelected(int id) {
        view.onRepeat(id);
    }

    public TransactionsResponseHandler(PaymentEvent2 target) {
        super(target);
    }
}
