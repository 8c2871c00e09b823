package ixrarex.payment;

/**
 * The callback of a request for the reader's information (version, serial number, KSN). Each
 * reader casts it to the callback type it delivers to, such as DeviceInfoRequester.InfoCallback.
 */
public interface InfoRequest2 {
}
