/*
 * Callback with two separate boolean notifications, one for state and one for visibility.
 */
package ixrarex.payment;

public interface BoolListener
{
    void onStateChanged(boolean value);

    void onVisibilityChanged(boolean value);
}
