package ixrarex.payment;

/**
 * Makes a new object of one fixed type on each call.
 */
public interface ObjectFactory {

    Object newInstance();
}
