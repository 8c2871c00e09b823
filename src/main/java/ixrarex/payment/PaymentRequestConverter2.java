/*
 * Converts a TerminalKey into KeyData2. It copies the key data and check value as they are, and
 * converts the key type and the master key form with new converter instances.
 */
package ixrarex.payment;

public class PaymentRequestConverter2 extends NullSafeConverter {
    @Override
    public Object convert(Object o) {
        TerminalKey origin = (TerminalKey) o;
        return new KeyData2(
                origin.keyData,
                origin.kcv,
                (KeyType) new KeyTypeConverter2().convertInput(origin.keyType),
                (KeyType5) new KeyType5Converter().convertInput(origin.masterKeyForm));
    }
}
