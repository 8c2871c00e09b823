/*
 * Builds KeyData2 from keyValuePair when the pair and its value are non-null. Otherwise it uses
 * keyValue and keyPart, returning null when keyValue is null or empty. The fourth argument is
 * always null.
 */
package ixrarex.payment;

public class CredentialFactory {
    public final KeyData2 create(KeyValueEntry keyValuePair,
            String keyValue, String keyPart,
            KeyType keyLevel) {
        if (keyValuePair != null && keyValuePair.getKeyValue() != null) {
            return new KeyData2(keyValuePair.getKeyValue(), keyValuePair.getKeyPart(),
                    keyLevel, null);
        } else {
            return (keyValue == null || keyValue.isEmpty()) ? null
                    : new KeyData2(keyValue, keyPart, keyLevel, null);
        }
    }
}
