package ixrarex.payment;

public class CacheHolder {
    public SimplePool<PooledEntry> primaryCache;
    public SimplePool<IndexedEntry> secondaryCache;
    public IndexedEntry[] slots;

    public CacheHolder() {
        // Both pools are created with size 256, plus 32 index slots.
        primaryCache = new SimplePool<>(256);
        secondaryCache = new SimplePool<>(256);
        slots = new IndexedEntry[32];
    }
}
