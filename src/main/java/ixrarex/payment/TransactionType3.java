/*
 * Transaction types, each tied to a fixed integer code. The codes are not contiguous: 7 and 9
 * follow 4.
 */
package ixrarex.payment;

public enum TransactionType3 {

    Incoming(1),
    IncomingRefund(2),
    Expense(3),
    ExpenseRefund(4),
    CorrectionIncoming(7),
    CorrectionPayout(9);

    public int code;

    TransactionType3(int code) {
        this.code = code;
    }

}
