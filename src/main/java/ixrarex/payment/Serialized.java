package ixrarex.payment;

/**
 * A parsed JSON value: an object, a primitive or null. Only primitives have a string form.
 */
public abstract class Serialized {

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
