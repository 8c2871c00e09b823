package ixrarex.payment;

/**
 * One named entry of a {@link ConfigHolder3}'s map.
 */
public interface ConfigEntry {
}
