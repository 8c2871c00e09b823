/*
 * Declares one boolean check, isValid, for objects that validate themselves.
 */
package ixrarex.payment;

public interface Validatable2
{
	boolean isValid();
}
