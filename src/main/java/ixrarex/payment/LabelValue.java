/*
 * Immutable pair of a label and its value, both strings.
 */
package ixrarex.payment;

public class LabelValue {
    public final String label;
    public final String value;

    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
