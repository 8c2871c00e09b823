package ixrarex.payment;

import java.util.List;

public class ProductsRequest extends TransactionRequest3 {
    public final List<ProductItem> items;

    public ProductsRequest(RequestType type, String action, String file, List<ProductItem> items) {
        super(type, action, file);
        // The caller's list is kept by reference, so later changes to it show here.
        this.items = items;
    }
}
