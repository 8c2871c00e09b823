package ixrarex.payment;

/**
 * What a report screen shows once the server has answered: the report or its error (as a
 * TransactionCallback5), and the day closing or its failure (as a ResponseCallback3).
 */
public interface ReportContract extends TransactionCallback5, ResponseCallback3 {
}
