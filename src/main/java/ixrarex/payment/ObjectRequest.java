/*
 * A Request whose result type is Object; it adds nothing more.
 */
package ixrarex.payment;

public interface ObjectRequest extends Request<Object> {
}
