/*
 * Gson-mapped key of three nullable integers: terminal ID, operation day and transaction number.
 * They are exposed through getters, and with no setters the values arrive through deserialization.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TransactionKey {
	@FieldSerialization
	@SerializedName("terminalId")
	private Integer terminalId;
	@FieldSerialization
	@SerializedName("operationDay")
	private Integer operationDay;
	@FieldSerialization
	@SerializedName("transactionNumber")
	private Integer transactionNumber;

	public Integer getOperationDay() {
		return this.operationDay;
	}

	public Integer getTerminalId() {
		return this.terminalId;
	}

	public Integer getTransactionNumber() {
		return this.transactionNumber;
	}
}
