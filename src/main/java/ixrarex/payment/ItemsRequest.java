/*
 * API result that also carries a list of DeviceState items.
 */
package ixrarex.payment;

import java.util.List;

public class ItemsRequest extends ApiResult2 {

    public final List<DeviceState> items;

    public ItemsRequest(AuthResult2 kind, String s, String s2, List<DeviceState> term) {
        super(kind, s, s2);
        this.items = term;
    }
}
