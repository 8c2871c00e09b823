/*
 * Maps a KeyInfo to a TerminalKey, converting type and scheme through their converters and copying
 * value and kcv unchanged.
 */
package ixrarex.payment;

public class TransactionConverter2 extends NullSafeConverter {
    @Override
    public Object convert(Object obj) {
        KeyInfo keyInfo = (KeyInfo) obj;
        return new TerminalKey((KeyType) new KeyTypeConverter2().apply(keyInfo.type), keyInfo.value, keyInfo.kcv, new KeySchemeConverter().apply(keyInfo.scheme));
    }
}
