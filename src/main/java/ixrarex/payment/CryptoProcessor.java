package ixrarex.payment;

/**
 * The reader's cryptography with the session keys written into it: encrypting data with the data
 * key and calculating a MAC.
 */
public interface CryptoProcessor {
    Observable<Result2<LimitRequest2, EncryptionError>> encryptBySessionDataKeys(KeyRequest2 request);

    void calculateMac(MacRequest request, MacDataHolder holder);
}
