// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): the goods and totals of a receipt.
package ru.fenvavo.aisinoprinterlib.dto.data;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.aisinoprinterlib.dto.Goods;
import ru.fenvavo.aisinoprinterlib.enums.CurrencyCode;
import ru.fenvavo.aisinoprinterlib.enums.TaxSystem;

public class ProductsAndTransactionData {
    public final List<Goods> goods;
    /** The discount kind's code as the app hands it. */
    public final int discountType;
    public final long totalAmount;
    public final long totalDiscount;
    public final TaxSystem taxSystem;
    public final CurrencyCode currencyCode;

    ProductsAndTransactionData(Builder b) {
        goods = b.goods;
        discountType = b.discountType;
        totalAmount = b.totalAmount;
        totalDiscount = b.totalDiscount;
        taxSystem = b.taxSystem;
        currencyCode = b.currencyCode;
    }

    @Override
    public String toString() {
        return goods + " total=" + totalAmount + " discount=" + totalDiscount + " " + currencyCode + " " + taxSystem;
    }

    public static class Builder {
        private final List<Goods> goods;
        private int discountType;
        private long totalAmount;
        private long totalDiscount;
        private TaxSystem taxSystem;
        private CurrencyCode currencyCode = CurrencyCode.DEFAULT;

        public Builder(List<Goods> goods) {
            this.goods = goods == null ? new ArrayList<Goods>() : goods;
        }

        public Builder discountType(int v) { discountType = v; return this; }
        public Builder totalAmount(long v) { totalAmount = v; return this; }
        public Builder totalDiscount(long v) { totalDiscount = v; return this; }
        public Builder taxSystem(TaxSystem v) { taxSystem = v; return this; }
        public Builder setCurrencyCode(CurrencyCode v) { if (v != null) currencyCode = v; return this; }

        public ProductsAndTransactionData build() {
            return new ProductsAndTransactionData(this);
        }
    }
}
