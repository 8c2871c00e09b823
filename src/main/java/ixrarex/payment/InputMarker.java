package ixrarex.payment;

/**
 * Marks the input type of a ValueHolder3; it carries no data.
 */
public interface InputMarker {
}
