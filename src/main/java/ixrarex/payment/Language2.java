/*
 * Three languages; the code each passes to the constructor is discarded.
 */
package ixrarex.payment;

public enum Language2 {

    english("en"), turkmen("tk"), russian("ru");

    Language2(String key) {
    }

}
