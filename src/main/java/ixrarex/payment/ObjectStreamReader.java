package ixrarex.payment;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;

/**
 * Creates instances through ObjectInputStream's private newObject method, found once by reflection
 * and shared by all readers.
 */
public abstract class ObjectStreamReader<T> implements InstanceFactory<T> {

    public static Method newObjectMethod;
    public static ObjectInputStream readerStream;

    public final Class<T> type;

    /**
     * Constructor to call inside a derived class.
     *
     * @param type a reference to the target class
     */
    public ObjectStreamReader(Class<T> type) {
        this.type = type;
        // The lookup runs only on the first construction, and every failure is wrapped in
        // InstantiatorException.
        if (newObjectMethod == null) {
            try {
                newObjectMethod = ObjectInputStream.class.getDeclaredMethod("newObject", Class.class, Class.class);
                newObjectMethod.setAccessible(true);
                readerStream = new ReaderStream();
            } catch (RuntimeException e) {
                throw new InstantiatorException(e);
            } catch (NoSuchMethodException e) {
                throw new InstantiatorException(e);
            } catch (IOException e) {
                throw new InstantiatorException(e);
            }
        }
    }


    /**
     * Exists only to reach the protected no-argument ObjectInputStream constructor, which needs no
     * underlying stream.
     */
    public static class ReaderStream extends ObjectInputStream {

        public ReaderStream() throws IOException {

        }
    }

}
