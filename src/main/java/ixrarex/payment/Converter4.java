package ixrarex.payment;

/**
 * Interface to convert etc types implementing this interface.
 */
public interface Converter4<From,To> {
    /**
     * Converts a {@code value} to some another value.
     * @param value a value to be converted.
     * @return converted value or {@literal null}.
     */
    To convert(From value);
}//interface Converter4<From,To>
