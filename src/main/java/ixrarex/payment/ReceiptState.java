/*
 * A mutable holder for receipt info, card, payment method, code and status, with a copy
 * constructor.
 */
package ixrarex.payment;

import java.util.List;

public final class ReceiptState {
    public ReceiptModels.Receipt info;
    public CardDetails card;
    public PaymentModels.Option method;
    public String code;
    public PaymentModels.Option status;

    /**
     * True only when info is present and its positions list is non-null and non-empty; a null list
     * counts as zero items.
     */
    public final boolean hasItems() {
        boolean result;
        if (info != null) {
            ReceiptModels.Receipt receipt = info;

            List<ReceiptModels.Position> positions = receipt.positions;
            int count = positions != null ? positions.size() : 0;
            if (count > 0) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    /**
     * A shallow copy: the fields share references with that; a null argument leaves every field
     * null.
     */
    public ReceiptState(ReceiptState that) {
        if (that != null) {
            this.info = that.info;
            this.card = that.card;
            this.method = that.method;
            this.code = that.code;
            this.status = that.status;
        }

    }

    // Default-arguments constructor: always starts from an empty state.
    public ReceiptState(ReceiptState that, int mask) {
        this((ReceiptState)null);
        int defaultsMask = mask & 1;
    }
}
