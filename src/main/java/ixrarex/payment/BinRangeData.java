/*
 * Pairs a payment system with the start and end of a card-number range, all held in final fields.
 * The bounds are kept as strings, and nothing here checks or compares them.
 */
package ixrarex.payment;

/**
 * Контейнер для диапазона ИИН/БИН и платежной системы, к которой
 * относится данный диапазон.
 */
public class BinRangeData {

    public final PaymentSystem paymentSystem;
    public final String startRange;
    public final String endRange;

    public BinRangeData(PaymentSystem paymentSystem, String startRange, String endRange) {
        this.paymentSystem = paymentSystem;
        this.startRange = startRange;
        this.endRange = endRange;
    }

    @Override
    public String toString() {
        // Prints under the label BinRangePaymentSystemData, with both bounds in single quotes,
        // e.g. {paymentSystem=X, startRange='1', endRange='2'}.
        return "BinRangePaymentSystemData{" +
                "paymentSystem=" + paymentSystem +
                ", startRange='" + startRange + '\'' +
                ", endRange='" + endRange + '\'' +
                '}';
    }
}
