package ixrarex.payment;

/**
 * The registry that a collection factory (ArrayListFactory, SkipListMapFactory) is made by; the
 * factories keep nothing from it.
 */
public interface FactoryConfig {
}
