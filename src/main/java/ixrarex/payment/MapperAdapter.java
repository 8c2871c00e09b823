package ixrarex.payment;

/**
 * Lets a ValueMapper serve where a Converter2 is expected: convert maps its input.
 */
public class MapperAdapter implements Converter2 {
    public final ValueMapper mapper;

    public MapperAdapter(ValueMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object convert(Object input) {
        return mapper.map(input);
    }
}
