/*
 * Product categories, each tagged with a decimal code string running from "1" for PRODUCT to "13"
 * for OTHER in declaration order.
 */
package ixrarex.payment;

import java.io.Serializable;

public enum ProductType3 implements Serializable {
    PRODUCT("1"),
    EXCISABLE("2"),
    WORK("3"),
    SERVICE("4"),
    BET("5"),
    WIN_BET("6"),
    LOTTERY("7"),
    WIN_LOTTERY("8"),
    GRANTING("9"),
    PREPAYMENT("10"),
    REWARD("11"),
    COMPOUND("12"),
    OTHER("13");
    
    public String code;

    ProductType3(String str) {
        this.code = str;
    }
}
