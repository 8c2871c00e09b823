/*
 * Carries the needPrintReceipt JSON flag; Gson leaves it null when the key is absent, so
 * getNeedPrintReceipt can return null.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ReceiptPrintSettings implements OperationPayload {

    @FieldSerialization
    @SerializedName("needPrintReceipt")
    private Boolean needPrintReceipt;

    public Boolean getNeedPrintReceipt() {
        return this.needPrintReceipt;
    }
}
