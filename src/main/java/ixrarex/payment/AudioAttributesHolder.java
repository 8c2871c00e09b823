package ixrarex.payment;

/**
 * A holder of a sound's audio attributes (AudioAttributesWrapper holds the platform's).
 */
public interface AudioAttributesHolder {
}
