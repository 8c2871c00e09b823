/*
 * Response that adds a transaction record, serialized under the key "transaction", to the result
 * data.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TransactionMessage extends ResultResponse {

  @FieldSerialization
  @SerializedName("transaction")
  private final TransactionRecord2 transaction;

  public TransactionMessage(ResultData2 info, TransactionRecord2 data) {
    super(info);
    transaction = data;
  }
}
