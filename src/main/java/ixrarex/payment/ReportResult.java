/*
 * Passes an operation count and money total unchanged to NumberBase's constructor.
 */
package ixrarex.payment;

/**
 * Итоговое кол-во операций/сумма
 */
public class ReportResult extends NumberBase {
    public ReportResult(Integer count, Long total) {
        super(count, total);
    }
}
