package ixrarex.payment;

/**
 * Marks a callback whose owner follows a screen's lifecycle; it declares nothing itself.
 */
public interface LifecycleMarker {
}
