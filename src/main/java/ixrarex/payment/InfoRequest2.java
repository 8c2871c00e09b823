package ixrarex.payment;

/**
 * The callback of a request for the reader's information (version, serial number, KSN): the reader
 * answers with it as the ResponseHolder it also keeps (model, firmware, version; serial number and
 * KSN under "serialNumber" and "ksn" in its headers).
 */
public interface InfoRequest2 {
    void onDeviceInfo(ResponseHolder info);
}
