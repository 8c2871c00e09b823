package ixrarex.payment;

/**
 * Maps a value of From to a value of To; map passes null through without calling convert.
 */
public abstract class BaseMapper<From, To> {

    /**
     * Called with a non-null value only.
     */
    public abstract Object convert(Object value);

    public Object map(Object value) {
        return value == null ? null : convert(value);
    }
}
