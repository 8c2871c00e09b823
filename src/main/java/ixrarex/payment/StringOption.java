/*
 * String-valued option: getSource always reports ContentKind.STRING, and the length limit, value
 * and schema are plain fields.
 */
package ixrarex.payment;

public class StringOption extends ResultSource4 {

    public int maxLength;
    public String stringValue;
    public Alignment2 schema;

    @Override public final ContentKind getSource() {
        return ContentKind.STRING;
    }
}
