/*
 * Client callback that takes each ApiResult through onResult and a separate reset signal.
 */
package ixrarex.payment;

public interface CardEventHandler extends ApiDefinition.ApiClient {

    void onResult(ApiResult event);

    void onReset();
}
