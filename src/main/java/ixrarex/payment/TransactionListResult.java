package ixrarex.payment;

import java.util.List;

/**
 * A transaction list request's outcome: its status, code and message, and the transactions it
 * returned (an empty list unless it succeeded).
 */
public class TransactionListResult extends ApiResult2 {
    public final List<Object> transactions;

    public TransactionListResult(AuthResult2 status, String code, String message, List<Object> transactions) {
        super(status, code, message);
        this.transactions = transactions;
    }
}
