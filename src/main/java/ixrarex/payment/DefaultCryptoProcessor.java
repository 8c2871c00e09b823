package ixrarex.payment;

import java.util.concurrent.Callable;

/**
 * The cryptography of a reader that keeps no session keys: encryption fails and no MAC is given.
 */
public class DefaultCryptoProcessor implements CryptoProcessor {

    @Override
    public Observable<Result2<LimitRequest2, EncryptionError>> encryptBySessionDataKeys(KeyRequest2 request) {
        return new ErrorSupplierObservable<>(new Callable<Throwable>() {
            @Override
            public Throwable call() {
                return new UnsupportedOperationException(EncryptionError.NOT_SUPPORTED.name());
            }
        });
    }

    @Override
    public void calculateMac(MacRequest request, MacDataHolder holder) {
        holder.macData = null;
    }
}
