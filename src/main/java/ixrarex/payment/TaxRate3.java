/*
 * Serializable tax rates, each holding a numeric code from 0 to 6 in declaration order.
 */
package ixrarex.payment;

import java.io.Serializable;

public enum TaxRate3 implements Serializable {
    WithoutTax(0),
    Tax_0(1),
    Tax_10(2),
    Tax_18(3),
    Tax_10_110(4),
    Tax_18_118(5),
    Tax_20(6);

    public int code;

    TaxRate3(int code) {
        this.code = code;
    }
}
