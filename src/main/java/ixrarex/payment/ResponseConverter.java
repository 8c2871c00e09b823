/*
 * Turns a LoadKeyResponse into a LoadKeyDto, converting its keyData into a TerminalKey with
 * TransactionConverter2.
 */
package ixrarex.payment;

public class ResponseConverter extends NullSafeConverter {

    @Override
    public Object convert(Object source) {
        LoadKeyResponse response = (LoadKeyResponse) source;
        return new LoadKeyDto((TerminalKey) new TransactionConverter2().apply(response.keyData));
    }
}
