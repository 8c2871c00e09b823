/*
 * Holds an operation's amount, goods and payment instrument as Gson reads them from the JSON keys
 * named in SerializedName. No setters are shown, so the fields are filled reflectively and stay
 * null for absent keys.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class OperationData implements OperationPayload {
    @FieldSerialization
    @SerializedName("amountData")
    private Money amountData;
    @FieldSerialization
    @SerializedName("goods")
    private ProductList goods;
    @FieldSerialization
    @SerializedName("instrument")
    private PaymentInstrument instrument;

    public Money getAmountData() {
        return this.amountData;
    }

    public ProductList getGoods() {
        return this.goods;
    }

    public PaymentInstrument getInstrument() {
        return this.instrument;
    }
}
