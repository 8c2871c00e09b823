/*
 * A Repository typed to ApiResult2 that declares nothing beyond what Repository provides.
 */
package ixrarex.payment;

public interface TransferSource extends Repository<ApiResult2> {

}
