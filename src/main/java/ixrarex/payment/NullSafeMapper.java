/*
 * Wraps a Converter: map returns null for a null source and otherwise returns the converter's
 * result.
 */
package ixrarex.payment;

public final class NullSafeMapper {

    public final Converter mapper;

    public NullSafeMapper(Converter mapper) {
        this.mapper = mapper;
    }

    public final Object map(Object source) {
        Converter mapper = this.mapper;
        return source != null ? mapper.convert(source) : null;
    }
}
