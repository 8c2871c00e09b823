/*
 * Empty class with no fields or methods; only its default constructor exists.
 */
package ixrarex.payment;

public class Placeholder {
}
