/*
 * Request event that adds a list of HostResponse2 items to the fields passed up to
 * ExtendedRequest2.
 */
package ixrarex.payment;

import java.util.List;

public class ListRequest extends ExtendedRequest2 implements Event {
    public final List<HostResponse2> items;

    public ListRequest(AuthResult2 authResult, String method, String digest, List<DeviceState> paymentExtensions, List<HostResponse2> selectionValueList, TransactionTotals security) {
        super(authResult, method, digest, paymentExtensions, security);
        // The list is kept by reference, so later changes to the caller's list show up here.
        this.items = selectionValueList;
    }
}
