/*
 * Fixes Request's type parameter to ApiResult2 and adds no members.
 */
package ixrarex.payment;

public interface ConnectionCallback extends Request<ApiResult2> {

}
