/*
 * Converts a source by casting it to MappedEntity and wrapping it in an OriginMapper tied to this
 * factory.
 */
package ixrarex.payment;

public class MapperFactory extends NullSafeConverter {

    @Override
    public Object convert(Object source) {
        return new OriginMapper(this, (MappedEntity) source);
    }
}
