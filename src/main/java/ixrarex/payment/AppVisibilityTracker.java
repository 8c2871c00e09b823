package ixrarex.payment;

/**
 * Knows whether the app is in front (ActivityLifecycleObserver: the activity shown, the count of
 * started ones).
 */
public interface AppVisibilityTracker {
}
