package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment API's answer: the server's result code and text, and the transactions it returned
 * (none unless it gives some) with their totals.
 */
public class PaymentApiResponse extends BaseResponse {
    public List<DeviceState> transactions = new ArrayList<>();
    public TransactionTotals totals;
}
