/*
 * Single-method contract that turns a string into an object of any type.
 */
package ixrarex.payment;

public interface StringParser {
    Object parse(String value);
}
