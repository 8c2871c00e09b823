/*
 * Defines a default mode of zero and an integer change listener.
 */
package ixrarex.payment;

public class FlagsBase extends LockHolder {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public interface Listener {
        void onValueChanged(int newValue);
    }
}
