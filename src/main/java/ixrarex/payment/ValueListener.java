package ixrarex.payment;

/**
 * Told of each new value of an observed field.
 */
public interface ValueListener {
    void onValue(ObservedValue value);
}
