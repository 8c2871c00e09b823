/*
 * Gson-mapped summary of payment, refund and reversal totals plus a result. Every field is final,
 * set once in the constructor, and has no getter in this class.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Итоги по операциям.
 */
public class SummaryReport {

    /**
     * Операции оплаты.
     */
    @SerializedName("payments")
    @FieldSerialization
    private final PaymentTotals payments;

    /**
     * Операции возврата.
     */
    @SerializedName("refunds")
    @FieldSerialization
    private final NumberPair refunds;

    /**
     * Операции отмены.
     */
    @SerializedName("reversals")
    @FieldSerialization
    private final NumberPair2 reversals;

    /**
     * Результат.
     */
    @SerializedName("result")
    @FieldSerialization
    private final ReportResult result;

    /**
     * Stores each argument exactly as passed; null is accepted for any of them.
     */
    public SummaryReport(PaymentTotals payments, NumberPair refunds, NumberPair2 reversals, ReportResult result) {
        this.payments = payments;
        this.refunds = refunds;
        this.reversals = reversals;
        this.result = result;
    }
}
