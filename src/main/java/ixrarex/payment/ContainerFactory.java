package ixrarex.payment;

/**
 * Makes one registered component from the container that holds the components it depends on.
 * (ComponentFactory is the card reader selector's factory, another thing.)
 */
public interface ContainerFactory {
    Object create(ComponentContainer container);
}
