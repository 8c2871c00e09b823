/*
 * Gson model that wraps a list of TransactionDto serialized under the JSON key "transaction"; the
 * constructor keeps the list reference it is given.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransactionList {

    @FieldSerialization
    @SerializedName("transaction")
    private final ArrayList<TransactionDto> transactions;

    public TransactionList(ArrayList<TransactionDto> transactions) {
        this.transactions = transactions;
    }
}
