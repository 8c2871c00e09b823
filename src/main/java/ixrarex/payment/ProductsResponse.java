/*
 * Gson-mapped products report whose status, date, count and amount all stay strings as received;
 * only the product array is exposed.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ProductsResponse implements NamedContract {

    @FieldSerialization
    @SerializedName("StatusCode")
    private String statusCode;

    @FieldSerialization
    @SerializedName("StatusStr")
    private String statusStr;

    @FieldSerialization
    @SerializedName("Date")
    private String date;

    @FieldSerialization
    @SerializedName("ProductCount")
    private String productCount;

    @FieldSerialization
    @SerializedName("Amount")
    private String amount;

    @FieldSerialization
    @SerializedName("Products")
    private CountAmountRecord[] products;

    /**
     * Returns the array field itself, so element changes affect this response; it is null when the
     * JSON has no Products entry.
     */
    public CountAmountRecord[] getProducts() {
        return products;
    }
}
