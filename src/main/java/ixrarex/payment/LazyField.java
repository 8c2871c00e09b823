package ixrarex.payment;

/**
 * A lazily held message in a FieldSet; only MessageSet extensions use it.
 */
public class LazyField extends LazyMessageHolder {
    /** Read before a lazy value is rejected; holds no state of its own. */
    public static int marker;

    /** The message held in this field. */
    public WritableMessage value() {
        return value;
    }
}
