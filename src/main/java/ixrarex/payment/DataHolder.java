package ixrarex.payment;

/**
 * One of ModuleRegistry's per-session slots; it holds a single value, null until set.
 */
public class DataHolder {
    public Object data;
}
