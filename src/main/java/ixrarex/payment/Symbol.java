package ixrarex.payment;

/**
 * A piece decoded from a bit stream, with the bit position just after it.
 */
public abstract class Symbol {

    public final int position;

    public Symbol(int position) {
        this.position = position;
    }
}
