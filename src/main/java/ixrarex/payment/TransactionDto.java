/*
 * Gson model of one transaction, each field mapped to the JSON key in its SerializedName. All
 * fields are final and set only by the constructor, and boxed types let the amount, counters and
 * flags be null.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TransactionDto {

    @SerializedName("type")
    @FieldSerialization
    private final String type;

    @SerializedName("instrument")
    @FieldSerialization
    private final PaymentInstrument instrument;

    @SerializedName("amount")
    @FieldSerialization
    private final Long amount;

    @SerializedName("operationDay")
    @FieldSerialization
    private final Integer operationDay;

    @SerializedName("transactionNumber")
    @FieldSerialization
    private final Integer transactionNumber;

    @SerializedName("terminalId")
    @FieldSerialization
    private final Integer terminalId;

    /**
     * The Java name instrumentData maps to the key instrumentSpecificData, so renaming the field
     * leaves the JSON unchanged.
     */
    @SerializedName("instrumentSpecificData")
    @FieldSerialization
    private final CardTransactionInfo instrumentData;

    @SerializedName("parentTransaction")
    @FieldSerialization
    private final ParentTransactionDto parentTransaction;

    @SerializedName("refundable")
    @FieldSerialization
    private final Boolean refundable;

    @SerializedName("reversible")
    @FieldSerialization
    private final Boolean reversible;

    /**
     * The parameters take refundable and reversible before instrumentData and
     * parentTransactionDto, unlike the field order, so callers must follow this parameter list;
     * parentTransactionDto fills parentTransaction.
     */
    public TransactionDto(String type,
                          PaymentInstrument instrument,
                          Long amount,
                          Integer operationDay,
                          Integer transactionNumber,
                          Integer terminalId,
                          Boolean refundable,
                          Boolean reversible,
                          CardTransactionInfo instrumentData,
                          ParentTransactionDto parentTransactionDto
    ) {
        this.type = type;
        this.instrument = instrument;
        this.amount = amount;
        this.operationDay = operationDay;
        this.transactionNumber = transactionNumber;
        this.terminalId = terminalId;
        this.instrumentData = instrumentData;
        this.parentTransaction = parentTransactionDto;
        this.refundable = refundable;
        this.reversible = reversible;
    }
}
