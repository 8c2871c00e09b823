/*
 * Transformer base class that maps null to null and calls the subclass's convertNonNull only for
 * non-null input.
 */
package ixrarex.payment;

public abstract class NullSafeConverter2<From, To> implements Transformer<From, To> {
    public abstract To convertNonNull(From from);

    @Override
    public final To convert(From from) {
        if (from == null) {
            return null;
        }
        return convertNonNull(from);
    }
}
