package ixrarex.payment;

import java.util.List;

/**
 * Hears how closing the operating day ended: the day's transactions, the host results and the
 * totals, or the failure's code and text.
 */
public interface ResponseCallback3 {

    void onFailure(ResponseCode code, String description);

    void onReportReceived(List<DeviceState> items, List<HostResponse2> cards, TransactionTotals summary);
}
