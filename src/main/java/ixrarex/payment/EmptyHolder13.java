/*
 * Class with no fields or methods; its instances carry no data.
 */
package ixrarex.payment;

public class EmptyHolder13 {
}
