package ixrarex.payment;

/**
 * Marks the settings a map factory is made with; LinkedHashMapFactory needs none.
 */
public interface MapConfig {
}
