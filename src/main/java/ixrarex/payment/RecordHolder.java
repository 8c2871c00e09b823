package ixrarex.payment;

/**
 * One of ModuleRegistry's per-session slots; it holds a single record, null until set.
 */
public class RecordHolder {
    public Object record;
}
