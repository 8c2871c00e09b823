/*
 * ApiResult2 that also carries a list of UserItem; type, action and file go to the superclass.
 */
package ixrarex.payment;

import java.util.List;

public class ProductsRequest extends ApiResult2 {
    public final List<UserItem> items;

    public ProductsRequest(AuthResult2 type, String action, String file, List<UserItem> items) {
        super(type, action, file);
        this.items = items;
    }
}
