package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * A BIN range as the processing server sends it in the terminal configuration: its bounds and
 * the payment system its cards belong to (BinRangeData is the app's form).
 */
public class BinRange {

    /**
     * Both bounds stay as raw JSON strings, as TimeRange keeps its bounds.
     */
    @FieldSerialization
    @SerializedName("Start")
    private String start;

    @FieldSerialization
    @SerializedName("End")
    private String end;

    @FieldSerialization
    @SerializedName("PaymentSystem")
    private PaymentSystemDto paymentSystem;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public PaymentSystemDto getPaymentSystem() {
        return paymentSystem;
    }
}
