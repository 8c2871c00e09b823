package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ReceiptSettings implements OperationPayload {
    @FieldSerialization
    @SerializedName("needPrintReceipt")
    private Boolean needPrintReceipt;

    /**
     * Null when the payload has no needPrintReceipt value.
     */
    public Boolean getNeedPrintReceipt() {
        return this.needPrintReceipt;
    }

}
