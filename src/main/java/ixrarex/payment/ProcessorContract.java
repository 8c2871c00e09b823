/*
 * A Repository whose results are ApiResult2 values, adding no members.
 */
package ixrarex.payment;

public interface ProcessorContract extends Repository<ApiResult2> {

}
