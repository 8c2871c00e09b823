/*
 * Immutable holder of a label, a value and a TlvDataStore.Kind, all set by the constructor.
 */
package ixrarex.payment;

public class TagValue {

    public final String label;
    public final String value;
    public final TlvDataStore.Kind kind;

    public TagValue(TlvDataStore.Kind kind, String label, String value, String tag) {
        this.label = label;
        this.value = value;
        this.kind = kind;
    }
}
