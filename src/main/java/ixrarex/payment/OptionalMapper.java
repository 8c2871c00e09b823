package ixrarex.payment;

/**
 * Applies the wrapped mapper to a value that is present; a null value maps to null without
 * calling it.
 */
public class OptionalMapper implements ValueMapper {
    public final ValueMapper mapper;

    public OptionalMapper(ValueMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object map(Object value) {
        return value == null ? null : mapper.map(value);
    }
}
