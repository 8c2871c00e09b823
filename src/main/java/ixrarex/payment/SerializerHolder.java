package ixrarex.payment;

/**
 * Turns a value into what SecureStorage writes to its book.
 */
public interface SerializerHolder {
    Object serialize(Object value) throws CryptoProvider.CryptoException;
}
