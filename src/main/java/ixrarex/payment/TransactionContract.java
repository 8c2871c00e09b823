/*
 * A Repository bound to ApiResult2, with no members of its own.
 */
package ixrarex.payment;

public interface TransactionContract extends Repository<ApiResult2> {
}
