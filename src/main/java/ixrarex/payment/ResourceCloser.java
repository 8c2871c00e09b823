package ixrarex.payment;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The resources the SDK core opened; AppContext.shutdown closes them all. One that fails to
 * close is logged and the rest are still closed.
 */
public class ResourceCloser {
    public final List<Closeable> resources = new ArrayList<>();

    public synchronized void add(Closeable resource) {
        resources.add(resource);
    }

    public synchronized void close() {
        for (Closeable resource : resources) {
            try {
                resource.close();
            } catch (IOException e) {
                Log2.warn("Can't close a resource", e);
            }
        }
        resources.clear();
    }
}
