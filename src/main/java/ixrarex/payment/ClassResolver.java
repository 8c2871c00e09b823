package ixrarex.payment;

/**
 * What the SDK core's JSON adapters are picked for (AppContext.initSdk hands the same one to
 * SerializerProvider and MapperFactory2).
 */
public final class ClassResolver implements DeserializerFactory {
}
