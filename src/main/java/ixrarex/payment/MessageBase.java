package ixrarex.payment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages: each message class registers its default instance, and
 * answers the schema's questions (its message info, a new instance, its default instance) through
 * invokeMethod with a method code.
 */
public abstract class MessageBase {
    /** invokeMethod code that returns the message's default instance. */
    public static final int GET_DEFAULT_INSTANCE = 6;

    public static final Map<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    /**
     * Runs the generated method with this code (3 gives the message info) with up to two
     * arguments.
     */
    public abstract Object invokeMethod(int method, Object arg0, Object arg1);

    public static <T extends MessageBase> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    /**
     * The default instance of the message class. A class that has not registered one yet is
     * initialized first (its static block registers it); one that still has none is asked for it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends MessageBase> T defaultInstance(Class<T> type) {
        MessageBase instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(type);
        }
        if (instance == null) {
            try {
                instance = (MessageBase) type.newInstance().invokeMethod(GET_DEFAULT_INSTANCE, null, null);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("No default instance for " + type.getName(), e);
            }
            if (instance == null) {
                throw new IllegalStateException();
            }
            defaultInstances.put(type, instance);
        }
        return (T) instance;
    }
}
