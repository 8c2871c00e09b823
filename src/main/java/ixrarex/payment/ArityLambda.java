package ixrarex.payment;

/**
 * Base of function objects that record how many arguments they take.
 */
public abstract class ArityLambda {

    public final int arity;

    public ArityLambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
