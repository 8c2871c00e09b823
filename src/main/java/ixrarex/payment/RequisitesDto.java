/*
 * Holds one transfer's payment requisites as Gson reads them from a server answer. Each of the
 * fourteen fields is a public String bound to the JSON key in its annotation, and the class has no
 * logic or checks of its own.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * A transfer's payment details as the server sends them; TransactionConverter5 copies them into
 * Requisites. Fields whose keys are absent stay null.
 */
public class RequisitesDto {
    /**
     * Each key string equals its field's name, so renaming a field leaves the JSON binding as it
     * is, while editing a key string breaks it.
     */
    @SerializedName("payerName")
    public String payerName;
    @SerializedName("payerInn")
    public String payerInn;
    @SerializedName("payerAddress")
    public String payerAddress;
    @SerializedName("recipientName")
    public String recipientName;
    @SerializedName("recipientInn")
    public String recipientInn;
    @SerializedName("recipientKpp")
    public String recipientKpp;
    @SerializedName("recipientAccount")
    public String recipientAccount;
    @SerializedName("bankName")
    public String bankName;
    @SerializedName("bankBic")
    public String bankBic;
    @SerializedName("correspondentAccount")
    public String correspondentAccount;
    @SerializedName("kbk")
    public String kbk;
    @SerializedName("oktmo")
    public String oktmo;
    @SerializedName("uin")
    public String uin;
    @SerializedName("paymentPurpose")
    public String paymentPurpose;
}
