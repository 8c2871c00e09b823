package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The goods of an external application's payment request; null when the request has none.
 */
public class ProductList {
    @FieldSerialization
    @SerializedName("items")
    private List<ReceiptItem> items;

    public List<ReceiptItem> getItems() {
        return this.items;
    }
}
