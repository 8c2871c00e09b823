package ixrarex.payment;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A table of known extensions, keyed by containing object and field number.
 */
public class ExtensionRegistry {

    /** Construct a new, empty instance. */
    public ExtensionRegistry() {
        this.entries = new HashMap<ObjectIntKey, GeneratedMessage.Extension<?, ?>>();
    }

    /**
     * Returns an unmodifiable empty {@code ExtensionRegistry}. This is for cases where a registry is
     * needed but the caller will not be adding extensions.
     */
    public static ExtensionRegistry getEmptyRegistry() {
        // Double-checked locking: the volatile read skips the lock once the registry is cached,
        // and the second read inside the lock stops two threads from both initializing it.
        ExtensionRegistry emptyRegistry = ExtensionRegistry.emptyRegistry;
        if (emptyRegistry == null) {
            synchronized (ExtensionRegistry.class) {
                emptyRegistry = ExtensionRegistry.emptyRegistry;
                if (emptyRegistry == null) {
                    boolean loaded = false;
                    // Uses the loader's registry when its class is available. If the class is
                    // absent or the call throws, it falls back to EMPTY.
                    if (ExtensionRegistryLoader.extensionRegistryClass != null) {
                        try {
                            emptyRegistry = ExtensionRegistryLoader.invokeNoArgMethod("getEmptyRegistry");
                            loaded = true;
                        } catch (Exception e) {
                            // fall back to the built-in empty registry
                        }
                    }
                    if (!loaded) {
                        emptyRegistry = EMPTY;
                    }
                    ExtensionRegistry.emptyRegistry = emptyRegistry;
                }
            }
        }
        return emptyRegistry;
    }

    /** Returns the registry built by {@link ExtensionRegistryLoader}, cached after the first call. */
    public static ExtensionRegistry getGeneratedRegistry() {
        ExtensionRegistry registry = ExtensionRegistry.fullRegistry;
        if (registry == null) {
            synchronized (ExtensionRegistry.class) {
                registry = ExtensionRegistry.fullRegistry;
                if (registry == null) {
                    // Loaded once; later calls return the cached instance.
                    registry = ExtensionRegistryLoader.loadRegistry();
                    ExtensionRegistry.fullRegistry = registry;
                }
            }
        }
        return registry;
    }

    /**
     * A new registry holding the extensions of every given one; ExtensionRegistryLoader merges the
     * registries of several services through it.
     */
    public static ExtensionRegistry combine(Collection<ExtensionRegistry> registries) {
        ExtensionRegistry combined = new ExtensionRegistry();
        for (ExtensionRegistry registry : registries) {
            combined.entries.putAll(registry.entries);
        }
        return combined;
    }

    public final Map<ObjectIntKey, GeneratedMessage.Extension<?, ?>> entries;

    /**
     * Backs EMPTY. The immutable empty map makes put throw, so this instance never gains
     * extensions.
     */
    public ExtensionRegistry(boolean empty) {
        this.entries = Collections.emptyMap();
    }

    /**
     * Compares the containing object by identity, not equals, together with the field number.
     */
    public static final class ObjectIntKey {
        public final Object object;
        public final int number;

        public ObjectIntKey(Object object, int number) {
            this.object = object;
            this.number = number;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ObjectIntKey)) {
                return false;
            }
            ObjectIntKey other = (ObjectIntKey) obj;
            return object == other.object && number == other.number;
        }

        @Override
        public final int hashCode() {
            // Mixes the identity hash with the number, e.g. identity 2 and number 5 give 2*65535+5
            // = 131075. Overflow just wraps.
            return System.identityHashCode(object) * ((1 << 16) - 1) + number;
        }
    }

    /**
     * volatile so that other threads see a published registry fully built.
     */
    public static volatile ExtensionRegistry fullRegistry;
    public static volatile ExtensionRegistry emptyRegistry;
    public static final ExtensionRegistry EMPTY;

    static {
        // The lookup only loads the optional class. A missing class is ignored.
        try {
            Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException e) {
            // the class is optional
        }
        EMPTY = new ExtensionRegistry(true);
    }
}
