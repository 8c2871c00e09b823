package ixrarex.payment;

/**
 * Holds two BasePool instances, each created with argument 256, and a 32-element slot array, all
 * allocated eagerly and publicly mutable.
 */
public class CacheHolder {
    public BasePool<Object> primaryCache;
    public BasePool<Object> secondaryCache;
    public Object[] slots;

    public CacheHolder() {
        primaryCache = new BasePool<>(256);
        secondaryCache = new BasePool<>(256);
        slots = new Object[32];
    }
}
