/*
 * Declares no methods; SuccessData is only a type parameter here.
 */
package ixrarex.payment;

public interface SuccessCallback<SuccessData> {
}
