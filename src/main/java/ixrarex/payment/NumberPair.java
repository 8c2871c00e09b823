/*
 * Holds an operation count and a total sum, passed unchanged to NumberBase.
 */
package ixrarex.payment;

/**
 * Кол-во операций/сумма
 */

public class NumberPair extends NumberBase {
    public NumberPair(Integer count, Long total) {
        super(count, total);
    }
}
