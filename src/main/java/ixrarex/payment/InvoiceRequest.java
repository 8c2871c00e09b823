/*
 * Carries an invoice number and an external ID, as given, for Gson serialization under the keys
 * InvoiceNumber and ExternalID.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class InvoiceRequest {

    @FieldSerialization
    @SerializedName("InvoiceNumber")
    private String invoiceNumber;

    @FieldSerialization
    @SerializedName("ExternalID")
    private String externalId;

    public InvoiceRequest(String invoiceNumber, String externalId) {
        this.invoiceNumber = invoiceNumber;
        this.externalId = externalId;
    }
}
