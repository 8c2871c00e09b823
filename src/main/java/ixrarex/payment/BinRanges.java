package ixrarex.payment;

import java.util.List;

/**
 * The card number ranges of the terminal configuration, as one list. Superseded by the ranges kept
 * per payment system (TerminalContext.binRangePaymentSystemDataList).
 */
public class BinRanges {
    public final List<BinRange> ranges;

    public BinRanges(List<BinRange> ranges) {
        this.ranges = ranges;
    }
}
