package ixrarex.payment;

/**
 * Marks the source of the deserializers MapperFactory2 picks from.
 */
public interface DeserializerFactory {
}
