// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): one receipt line.
package ru.fenvavo.aisinoprinterlib.dto;

import ru.fenvavo.aisinoprinterlib.enums.AccountingSubject;
import ru.fenvavo.aisinoprinterlib.enums.TaxRate;

public class Goods {
    private final String name;
    /** Minor units. */
    private final long price;
    private final long discountedPrice;
    private final long quantity;
    private final int quantityExponent;
    private final AccountingSubject accountingSubject;
    private final TaxRate taxRate;

    Goods(Builder b) {
        name = b.name;
        price = b.price;
        discountedPrice = b.discountedPrice;
        quantity = b.quantity;
        quantityExponent = b.quantityExponent;
        accountingSubject = b.accountingSubject;
        taxRate = b.taxRate;
    }

    public String getName() { return name; }

    @Override
    public String toString() {
        return name + " " + quantity + "e-" + quantityExponent + " x " + price + " = " + discountedPrice + " " + taxRate;
    }

    public static class Builder {
        private String name;
        private long price;
        private long discountedPrice;
        private long quantity = 1;
        private int quantityExponent;
        private AccountingSubject accountingSubject = AccountingSubject.PRODUCT;
        private TaxRate taxRate = TaxRate.WithoutTax;

        public Builder setName(String v) { name = v; return this; }
        public Builder setPrice(long v) { price = v; return this; }
        public Builder setDiscountedPrice(long v) { discountedPrice = v; return this; }
        public Builder setQuantity(long v) { quantity = v; return this; }
        public Builder setQuantityExponent(int v) { quantityExponent = v; return this; }
        public Builder setAccountingSubject(AccountingSubject v) { if (v != null) accountingSubject = v; return this; }
        public Builder setTaxRate(TaxRate v) { if (v != null) taxRate = v; return this; }

        public Goods build() {
            return new Goods(this);
        }
    }
}
