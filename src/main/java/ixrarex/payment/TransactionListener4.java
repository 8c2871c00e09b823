/*
 * Listener with nine numbered step methods, each receiving one CashboxResponse, plus onFailure,
 * which receives a Throwable; implementers handle each step's response separately.
 */
package ixrarex.payment;

public interface TransactionListener4 {

	void onStep1(CashboxResponse terminalConfigCommand);

	void onStep2(CashboxResponse authCodeEnd);

	void onStep3(CashboxResponse requestCount);

	void onStep4(CashboxResponse paymentResultMreQuery);

	void onStep5(CashboxResponse paymentImport);

	void onStep6(CashboxResponse transactionParamsEnd);

	void onStep7(CashboxResponse updateQueryResponse);

	void onStep8(CashboxResponse step7);

	void onStep9(CashboxResponse response);

	void onFailure(Throwable exception);

}
