/*
 * Lists product types, each paired with a string code.
 */
package ixrarex.payment;

/**
 * List of available product type.
 */
public enum  ProductType {
    PRODUCT         ("1"),
    EXCISABLE       ("2"),
    WORK            ("3"),
    SERVICE         ("4"),
    BET             ("5"),
    WIN_BET         ("6"),
    LOTTERY         ("7"),
    WIN_LOTTERY     ("8"),
    GRANTING        ("9"),
    PREPAYMENT      ("10"),
    REWARD          ("11"),
    COMPOUND        ("12"),
    OTHER           ("13");

    /**
     * The codes run from "1" to "13" in declaration order. The field is public and not final, so
     * it can be reassigned.
     */
    public String code;

    ProductType(String code) {
        this.code = code;
    }
}
