package ixrarex.payment;

/**
 * Receives the device information a reader session reports, or the error that kept it from
 * reporting it.
 */
public interface FallbackCallback {
    void onResult(DeviceInformation information);

    void onError(ErrorData error);
}
