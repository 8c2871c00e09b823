package ixrarex.payment;

import java.util.List;

/**
 * Goods handed in for the receipt, with the number of payment attempts allowed; kept with the
 * transaction values under "printerGoodsData".
 */
public class PrinterGoodsData {
    public final List<Goods> goods;

    public final int attempts;

    public PrinterGoodsData(List<Goods> goods, int attempts) {
        this.goods = goods;
        this.attempts = attempts;
    }

    /**
     * One goods line; a refund of a single line carries the original reference and the reason.
     */
    public static class Goods {
        public final Entry referenceInfo;

        public final Entry reasonInfo;

        public Goods(Entry referenceInfo, Entry reasonInfo) {
            this.referenceInfo = referenceInfo;
            this.reasonInfo = reasonInfo;
        }
    }

    public static class Entry {
        public final String value;

        public Entry(String value) {
            this.value = value;
        }
    }
}
