/*
 * Response carrying result data and a transaction list, which Gson serializes under the key
 * "transactions".
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TransactionsResponse2 extends ResultResponse
{
	@FieldSerialization
	@SerializedName("transactions")
	private final TransactionList transactions;

	public TransactionsResponse2(ResultData2 resultData, TransactionList transactions)
	{
		super(resultData);
		this.transactions = transactions;
	}
}
