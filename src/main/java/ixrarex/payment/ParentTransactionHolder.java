/*
 * Exposes a parent transaction key that Gson fills from the JSON field parentTransaction; nothing
 * in this class assigns it.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class ParentTransactionHolder implements TransactionAware {
    @FieldSerialization
    @SerializedName("parentTransaction")
    private TransactionKey parentTransaction;

    public TransactionKey getParentTransaction() {
        return parentTransaction;
    }
}
