package ixrarex.payment;

/**
 * A call that takes no argument and gives back an R.
 */
public interface NoArgFunction<R> {

    R invoke();
}
