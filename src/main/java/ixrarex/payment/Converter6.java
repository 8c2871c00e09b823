package ixrarex.payment;

/**
 * Converts both ways between a domain type and its stored or transmitted form; the two methods
 * are each other's inverse.
 *
 * @param <A> the domain type
 * @param <B> the data type
 */
public abstract class Converter6<A, B> implements Converter<A, B> {

    public abstract B map(A value);

    public abstract A fromData(B data);

    /**
     * Converts forward (map); a null value stays null.
     */
    public final B convert(A value) {
        return value == null ? null : map(value);
    }

    public final B apply(A value) {
        return convert(value);
    }
}
