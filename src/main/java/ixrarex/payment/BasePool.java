package ixrarex.payment;

/**
 * A pool of at most maxPoolSize reusable instances, kept in a plain array. Not thread safe:
 * SyncPool adds the locking.
 */
public class BasePool<T> {
    public final Object[] pool;
    public int poolSize;

    public BasePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    /**
     * Takes the most recently released instance, or null when the pool is empty.
     */
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (poolSize > 0) {
            int last = poolSize - 1;
            T instance = (T) pool[last];
            pool[last] = null;
            poolSize--;
            return instance;
        }
        return null;
    }

    /**
     * Returns an instance to the pool; false when the pool is full. Releasing an instance that is
     * already pooled is an error.
     */
    public boolean release(T instance) {
        for (int i = 0; i < poolSize; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (poolSize < pool.length) {
            pool[poolSize] = instance;
            poolSize++;
            return true;
        }
        return false;
    }
}
