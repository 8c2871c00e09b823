package ixrarex.payment;

/**
 * Takes the device's answer to a request.
 */
public interface DeviceResponseHandler {

    void onResponse(BaseRequest request);
}
