/*
 * A BaseRequest that also carries TransactionTotals.
 */
package ixrarex.payment;

import java.util.List;

public class ExtendedRequest2 extends BaseRequest {
    public final TransactionTotals details;

    public ExtendedRequest2(AuthResult2 bauth, String command, String url, List<DeviceState> deviceConfig, TransactionTotals details) {
        // BaseRequest takes deviceConfig before url, which is the reverse of this constructor's
        // order.
        super(bauth, command, deviceConfig, url);
        this.details = details;
    }
}
