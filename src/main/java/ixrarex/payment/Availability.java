/*
 * Declares a single yes/no availability check for implementers to answer.
 */
package ixrarex.payment;

public interface Availability
{
	boolean isAvailable();
}
