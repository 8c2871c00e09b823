/*
 * Event listener type for ApiResult2 events, adding no members of its own.
 */
package ixrarex.payment;

public interface ResultListener3 extends EventListener3<ApiResult2> {
}
