package ixrarex.payment;

import java.io.Serializable;

/**
 * The totals of a report or a closed day: count and amount of payments, refunds and reversals,
 * and their overall result, in one currency.
 */
public final class TransactionTotals implements Serializable {
    public final String currencyCode;
    public final ResultInfo paymentsInfo;
    public final ResultInfo refundsInfo;
    public final ResultInfo reversalsInfo;
    public final ResultInfo totalResultInfoData;

    public TransactionTotals(String currencyCode, ResultInfo paymentsInfo, ResultInfo refundsInfo,
                             ResultInfo reversalsInfo, ResultInfo totalResultInfoData) {
        this.currencyCode = currencyCode;
        this.paymentsInfo = paymentsInfo;
        this.refundsInfo = refundsInfo;
        this.reversalsInfo = reversalsInfo;
        this.totalResultInfoData = totalResultInfoData;
    }

    /**
     * A number of operations and their amount in minor units.
     */
    public static final class ResultInfo implements Serializable {
        public final Integer count;
        public final Long amount;

        public ResultInfo(Integer count, Long amount) {
            this.count = count;
            this.amount = amount;
        }
    }
}
