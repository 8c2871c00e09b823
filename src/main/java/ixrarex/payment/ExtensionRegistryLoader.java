/*
 * Builds an ExtensionRegistry by trying strategies in order. It first calls the protobuf class's
 * static loadGeneratedRegistry reflectively. It then tries a loader class instantiated by name,
 * and after that the ServiceLoader-registered ExtensionRegistryHolder providers, combined when
 * there are several. Last it falls back to getEmptyRegistry or the local EMPTY constant. Every
 * reflective step depends on extensionRegistryClass, resolved once when the class loads.
 */
package ixrarex.payment;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;

public final class ExtensionRegistryLoader {
    /**
     * Null when protobuf's ExtensionRegistry is not on the classpath; the reflective steps are
     * then skipped.
     */
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> loadedClass;
        try {
            loadedClass = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException cnfe) {
            loadedClass = null;
        }
        extensionRegistryClass = loadedClass;
    }

    public static ExtensionRegistry loadRegistry() {
        ExtensionRegistry newRegistry = null;
        if (extensionRegistryClass != null) {
            try {
                // Any exception from this reflective call is swallowed so the next strategy gets a
                // chance.
                newRegistry = invokeNoArgMethod("loadGeneratedRegistry");
            } catch (Exception e) {
            }
        }
        if (newRegistry == null) {
            ExtensionRegistry loaded = null;
            ClassLoader classLoader = ExtensionRegistryHolder.class.getClassLoader();
            String loaderClassName;
            // Comparing the class with itself is always true, so the name used is
            // ExtensionRegistryHolder.loaderClassName.
            if (ExtensionRegistry.class.equals(ExtensionRegistry.class)) {
                loaderClassName = ExtensionRegistryHolder.loaderClassName;
            } else {
                if (!ExtensionRegistry.class.getPackage().equals(ExtensionRegistryHolder.class.getPackage())) {
                    throw new IllegalArgumentException(ExtensionRegistry.class.getName());
                }
                loaderClassName = String.format("%s.BlazeGenerated%sLoader", ExtensionRegistry.class.getPackage().getName(),
                        ExtensionRegistry.class.getSimpleName());
            }
            try {
                // Passing true runs the class's static initializers; a ClassNotFoundException here
                // switches to the ServiceLoader path.
                Class<?> loaderClass = Class.forName(loaderClassName, true, classLoader);
                ExtensionRegistryHolder loader;
                try {
                    // A loader class that is found but cannot be built through its no-arg
                    // constructor is a hard IllegalStateException, not a fallback.
                    loader = (ExtensionRegistryHolder) loaderClass.getConstructor().newInstance();
                } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                        | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
                loaded = ExtensionRegistry.class.cast(loader.get());
            } catch (ClassNotFoundException e) {
                // No generated loader class; fall back to the registered services
                Iterator<ExtensionRegistryHolder> iterator = ServiceLoader.load(ExtensionRegistryHolder.class, classLoader).iterator();
                List<ExtensionRegistry> registries = new ArrayList<>();
                while (iterator.hasNext()) {
                    try {
                        // A provider that fails to load is logged at SEVERE and skipped, so the
                        // remaining providers still count.
                        registries.add(ExtensionRegistry.class.cast(iterator.next().get()));
                    } catch (ServiceConfigurationError sce) {
                        ExtensionRegistryHolder.logger.logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                                "Unable to load " + ExtensionRegistry.class.getSimpleName(), sce);
                    }
                }
                // Zero providers leave loaded null; one is used as is; two or more are merged
                // through a static combine(Collection) found reflectively, and its absence or
                // failure throws IllegalStateException.
                if (registries.size() == 1) {
                    loaded = registries.get(0);
                } else if (registries.size() != 0) {
                    try {
                        loaded = (ExtensionRegistry) ExtensionRegistry.class.getMethod("combine", Collection.class).invoke(null, registries);
                    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e2) {
                        throw new IllegalStateException(e2);
                    }
                }
            }
            newRegistry = loaded;
        }
        // The empty registry comes from protobuf when that class is present and its call succeeds,
        // otherwise from the local EMPTY constant.
        if (newRegistry == null) {
            if (extensionRegistryClass != null) {
                try {
                    return invokeNoArgMethod("getEmptyRegistry");
                } catch (Exception e2) {
                }
            }
            return ExtensionRegistry.EMPTY;
        }
        return newRegistry;
    }

    /**
     * Invokes a static no-arg method of the protobuf class; extensionRegistryClass must be
     * non-null, so both callers check it first.
     */
    public static final ExtensionRegistry invokeNoArgMethod(String methodName) throws Exception {
        return (ExtensionRegistry) extensionRegistryClass.getDeclaredMethod(methodName, new Class[0]).invoke(null, new Object[0]);
    }
}
