/*
 * Pairs the number of payment operations with their total, both kept by NumberBase.
 */
package ixrarex.payment;

/**
 * Кол-во операций оплаты/сумма
 */
public class PaymentTotals extends NumberBase {
    public PaymentTotals(Integer count, Long total) {
        super(count, total);
    }
}
