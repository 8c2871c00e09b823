/*
 * Passes the auth result, both ids, the device-state history and the totals unchanged to
 * ExtendedRequest2, and also serves as an Event.
 */
package ixrarex.payment;

import java.util.List;

public class ReconciliationRequest extends ExtendedRequest2 implements Event {

    public ReconciliationRequest(AuthResult2 options, String id, String sessionId, List<DeviceState> history, TransactionTotals info) {
        super(options, id, sessionId, history, info);
    }

}
