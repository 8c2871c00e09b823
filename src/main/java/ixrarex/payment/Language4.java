/*
 * Three languages, each declared with a two-letter code string.
 */
package ixrarex.payment;

public enum Language4 {
    English("en"),
    Turkmenian("tk"),
    Russian("ru");

    Language4(String code) {}
}
