/*
 * Abstract holder of a name, its string value and the InputKind it came from, all fixed at
 * construction.
 */
package ixrarex.payment;

public abstract class NamedValue3 {
    public final String name;
    public final String value;
    public final InputKind source;

    public NamedValue3(String name, String value, InputKind source) {
        this.name = name;
        this.value = value;
        this.source = source;
    }
}
