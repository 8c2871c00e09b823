/*
 * Pairs an int code with a ConfigType callback; both fields stay mutable.
 */
package ixrarex.payment;

public class PendingRequest2 {
    public int code;
    public ConfigType callback;

    public PendingRequest2(ConfigType callback, int code) {
        this.code = code;
        this.callback = callback;
    }
}
