/*
 * Two independent boolean queries on an object's state: readiness and validity.
 */
package ixrarex.payment;

public interface StateQuery2 {

	boolean isReady();

	boolean isValid();

}
