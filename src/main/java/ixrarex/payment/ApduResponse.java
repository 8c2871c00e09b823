package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * A money transfer operation as the server sends it for its receipt; TransactionConverter5 turns
 * it into the TransferOperation the printer takes. Fields whose keys are absent stay null.
 */
public class ApduResponse {
    @SerializedName("transferType")
    public TransferTypeDto transferType;
    @SerializedName("initiationType")
    public InitiationTypeDto initiationType;
    @SerializedName("operationId")
    public String operationId;
    @SerializedName("status")
    public String status;
    @SerializedName("amount")
    public MoneyDto amount;
    @SerializedName("date")
    public String date;
    @SerializedName("comment")
    public String comment;
    @SerializedName("description")
    public String description;
    @SerializedName("requisites")
    public RequisitesDto requisites;
    @SerializedName("externalId")
    public String externalId;
}
