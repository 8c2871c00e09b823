package ixrarex.payment;

/**
 * Turns a value of one type into another.
 *
 * @param <From> the source type
 * @param <To>   the result type
 */
public interface Converter3<From, To> {

    To convert(From from);

    /**
     * The same as convert; NullSafeConverter overrides it to pass null through.
     */
    default To apply(From from) {
        return convert(from);
    }
}
