/*
 * Process-wide key-value store over the Paper library that can keep entries in encrypted form. In
 * encrypted mode each key is encrypted and stored as a hex string. Values are serialized and
 * encrypted by the serializer on write, then decrypted by its cipher and restored with Java object
 * deserialization on read. Otherwise keys and values go to Paper unchanged. init must run before
 * getInstance, which throws until then.
 */
package ixrarex.payment;

import io.paperdb.Paper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public class SecureStorage {
    /**
     * volatile, so the double-checked init publishes a fully built instance to other threads.
     */
    public static volatile SecureStorage instance;
    public final CryptoProvider cipher;
    public final boolean encrypted;
    public final SerializerHolder serializer;
    public final BookStore paperBook;

    public static SecureStorage getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new IllegalArgumentException("PaperDBProxy not initialized!");
    }

    public List<String> getAllKeys2() {
        if (encrypted) {
            List<String> decryptedKeys = new ArrayList<>();
            // Stored keys are hex strings of encrypted keys. A key that fails to decrypt is logged
            // and skipped, so the list can be shorter than the book's key set.
            for (String key : Paper.book().getAllKeys()) {
                byte[] decryptedKey = null;
                try {
                    decryptedKey = cipher.decrypt(HexUtils2.hexToBytesStrict(key));
                } catch (CryptoProvider.CryptoException e) {
                    Log2.warn("Can't obtain data base keys");
                    Log2.warnTrace(e);
                }
                if (decryptedKey != null) {
                    // The decrypted bytes become a String using the platform default charset.
                    decryptedKeys.add(new String(decryptedKey));
                }
            }
            return decryptedKeys;
        } else {
            return Paper.book().getAllKeys();
        }
    }

    public static void init(
            SerializerHolder serializer, CryptoProvider cipher, BookStore paperBook, boolean encrypted) {
        // Only the first call builds the instance; later calls do nothing, even when they pass
        // other arguments.
        if (instance == null) {
            synchronized (SecureStorage.class) {
                if (instance == null) {
                    Log2.debug("init");
                    instance = new SecureStorage(serializer, cipher, paperBook, encrypted);
                }
            }
        }
    }

    public SecureStorage(
            SerializerHolder serializer, CryptoProvider cipher, BookStore paperBook, boolean encrypted) {
        this.serializer = serializer;
        this.cipher = cipher;
        this.paperBook = paperBook;
        this.encrypted = encrypted;
    }

    /**
     * Turns a crypto failure into an unchecked IllegalStateException; a missing key still yields
     * null.
     */
    public <T> T readOrThrow(String key) {
        try {
            return readValue(key);
        } catch (CryptoProvider.CryptoException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns defaultValue both for a missing or null entry and for a crypto failure.
     */
    public <T> T readOrDefault(String key, T defaultValue) {
        try {
            T value = readValue(key);
            if (value != null) {
                return value;
            } else {
                return defaultValue;
            }
        } catch (CryptoProvider.CryptoException e) {
            Log2.error("Can't read from secured data base");
            Log2.errorTrace(e);
            return defaultValue;
        }
    }

    public final <T> T readValue(String key) throws CryptoProvider.CryptoException {
        if (!encrypted) {
            return Paper.book().read(key);
        }

        // A lookup works only if encrypting the same key gives the same hex string it had when the
        // entry was written.
        String encryptedKey = HexUtils2.bytesToHexAscii(cipher.encrypt(HexUtils2.toBytesOrNull(key)));
        byte[] serialized = Paper.book().read(encryptedKey);

        // Stored values are encrypted Java-serialized objects
        CipherSerializer cipherSerializer = (CipherSerializer) serializer;
        Object value = null;
        // An absent entry, a decryption that returns null, or a deserialization error all end with
        // null. Only a CryptoException from the cipher propagates to the caller.
        if (serialized != null) {
            // serializer must be a CipherSerializer, or the cast above throws. Values are
            // decrypted with that serializer's cipher, not the cipher field.
            byte[] decrypted = cipherSerializer.cipher.decrypt(serialized);
            if (decrypted != null) {
                try (ByteArrayInputStream byteStream = new ByteArrayInputStream(decrypted);
                     ObjectInputStream objectStream = new ObjectInputStream(byteStream)) {
                    value = objectStream.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    Log2.errorTrace(e);
                }
            }
        }
        return (T) value;
    }

    public void remove(String key) {
        if (!encrypted) {
            Paper.book().delete(key);
            return;
        }
        try {
            // A failure to encrypt the key is only logged, so remove does not throw in encrypted
            // mode.
            Paper.book().delete(
                    HexUtils2.bytesToHexAscii(cipher.encrypt(HexUtils2.toBytesOrNull(key))));
        } catch (Exception e) {
            Log2.warnTrace(e);
        }
    }

    public <T> void writeValue(String key, T value) {
        if (!this.encrypted) {
            Paper.book().write(key, value);
        } else {
            try {
                String encryptedKey =
                        HexUtils2.bytesToHexAscii(this.cipher.encrypt(HexUtils2.toBytesOrNull(key)));
                // In encrypted mode serialize must return a byte array, which is the form
                // readValue decrypts.
                Paper.book().write(encryptedKey, (byte[]) this.serializer.serialize(value));
            } catch (CryptoProvider.CryptoException e) {
                throw new java.lang.IllegalStateException(e);
            }
        }
    }
}
