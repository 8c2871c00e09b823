/*
 * Holds one receipt element read by Gson: its element type under the key receiptElementTypeTag, an
 * image path and a string span, each exposed through a read-only getter.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ReceiptElement {

    @SerializedName("receiptElementTypeTag")
    @FieldSerialization
    private PaymentField elementType;

    @SerializedName("imagePath")
    @FieldSerialization
    private String imagePath;

    @SerializedName("stringSpan")
    @FieldSerialization
    private PrintSettings stringSpan;

    public String getImagePath() {
        return imagePath;
    }

    public PaymentField getElementType() {
        return elementType;
    }

    public PrintSettings getStringSpan() {
        return stringSpan;
    }
}
