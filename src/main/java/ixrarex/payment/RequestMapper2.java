/*
 * Maps TerminalKeyData to KeyData2. It copies keyName and kcv and converts the key type and master
 * form with new converter instances.
 */
package ixrarex.payment;

public class RequestMapper2 extends NullSafeConverter {

    @Override
    public Object convert(Object source) {
        TerminalKeyData keyData = (TerminalKeyData) source;
        return new KeyData2(
                keyData.keyName,
                keyData.kcv,
                (KeyType) new KeyTypeConverter3().convert(keyData.type),
                (KeyType5) new MasterKeyFormConverter().convert(keyData.masterForm)
        );
    }
}
