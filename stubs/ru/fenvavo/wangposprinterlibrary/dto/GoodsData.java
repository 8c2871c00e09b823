// Stand-in for the WangPOS built-in fiscal printer library (ru.fenvavo.wangposprinterlibrary): one receipt line.
package ru.fenvavo.wangposprinterlibrary.dto;

import ru.fenvavo.wangposprinterlibrary.enums.DiscountType;

public class GoodsData {
    /** Line total in minor units. */
    public final long subParts;
    public final int quantity;
    public final int code;
    /** VAT rate in percent, 0 without VAT. */
    public final long taxRate;
    /** Unit price in minor units. */
    public final long price;
    public final String name;
    public final DiscountType discountType;

    public GoodsData(long subParts, int quantity, int code, long taxRate, long price, String name, DiscountType discountType) {
        this.subParts = subParts;
        this.quantity = quantity;
        this.code = code;
        this.taxRate = taxRate;
        this.price = price;
        this.name = name;
        this.discountType = discountType;
    }

    @Override
    public String toString() {
        return name + " " + quantity + " x " + price + " = " + subParts + (taxRate > 0 ? " VAT " + taxRate + "%" : "");
    }
}
