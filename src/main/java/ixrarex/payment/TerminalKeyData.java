/*
 * Immutable record of a terminal key: its type, keyName, kcv and masterForm.
 */
package ixrarex.payment;

public class TerminalKeyData {

    public final TerminalKeyType type;
    public final String keyName;
    public final String kcv;
    public final KeyType2 masterForm;

    public TerminalKeyData(TerminalKeyType type,
                           String keyName, String kcv, KeyType2 masterForm) {
        this.type = type;
        this.keyName = keyName;
        this.kcv = kcv;
        this.masterForm = masterForm;
    }

    @Override
    public String toString() {
        // keyName is left out of the text, while type, kcv and masterForm are included.
        return "TerminalKeyData{"
                + "type=" + type
                + ", kcv='" + kcv + '\''
                + ", masterForm=" + masterForm
                + '}';
    }
}
