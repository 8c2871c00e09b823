package ixrarex.payment;

/**
 * Base of the printed symbologies; each names the input method it stands for.
 */
public abstract class BaseSymbology {

    public abstract InputMethodType getInputMethodType();
}
