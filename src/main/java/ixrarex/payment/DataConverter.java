/*
 * Maps a KeyData2 request to a CardKey. The key type and algorithm are converted, and the check
 * value and master form pass through unchanged.
 */
package ixrarex.payment;

public class DataConverter extends NullSafeConverter {
    @Override
    public Object convert(Object obj) {
        KeyData2 cardKeyRequest = (KeyData2) obj;
        return new CardKey((KeyKind) new KeyTypeConverter().apply(cardKeyRequest.keyType), cardKeyRequest.kcv, cardKeyRequest.masterForm, (KeyType6) new MasterKeyMapper().apply(cardKeyRequest.algorithm));
    }
}
