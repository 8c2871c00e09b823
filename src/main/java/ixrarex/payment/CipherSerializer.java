package ixrarex.payment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Java-serializes a value and encrypts the bytes with the cipher; SecureStorage.readValue
 * decrypts with the same cipher and reads the object back.
 */
public class CipherSerializer implements SerializerHolder {
    public final CryptoProvider cipher;

    public CipherSerializer(CryptoProvider cipher) {
        this.cipher = cipher;
    }

    @Override
    public Object serialize(Object value) throws CryptoProvider.CryptoException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try (ObjectOutputStream objectStream = new ObjectOutputStream(byteStream)) {
            objectStream.writeObject(value);
        } catch (IOException e) {
            throw new CryptoProvider.CryptoException(e);
        }
        return cipher.encrypt(byteStream.toByteArray());
    }
}
