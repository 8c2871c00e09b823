/*
 * Gson-mapped refund payload holding the instrument, the parent transaction key and an amount.
 * Only the instrument and the parent key have getters.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ExternalRefundData implements TransactionInfo7 {
    @FieldSerialization
    @SerializedName("instrument")
    private PaymentInstrument instrument;
    @FieldSerialization
    @SerializedName("parentTransaction")
    private TransactionKey parentTransaction;
    @FieldSerialization
    @SerializedName("amountData")
    private Money amountData;

    public PaymentInstrument getInstrument() {
        return instrument;
    }

    public TransactionKey getParentTransaction() {
        return parentTransaction;
    }
}
