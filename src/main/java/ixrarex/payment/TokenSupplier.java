/*
 * Returns the stored security token as bytes, decoding it with HexUtils2.hexToBytesStrict. The
 * token is read under the settings lock and decoded after the lock is released.
 */
package ixrarex.payment;

public final class TokenSupplier implements Supplier2 {
    public static final TokenSupplier INSTANCE = new TokenSupplier();

    @Override
    public final Object get() {
        SecurityTokenSettings store = SecurityTokenSettings.getInstance();
        String value;
        synchronized (store) {
            value = store.token;
        }
        return HexUtils2.hexToBytesStrict(value);
    }
}
