/*
 * Marker callback type: an IndexedCallback for ApiResult2, adding no members.
 */
package ixrarex.payment;

public interface ApiResultCallback extends IndexedCallback<ApiResult2> {
}
