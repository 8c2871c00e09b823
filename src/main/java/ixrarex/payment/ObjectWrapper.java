package ixrarex.payment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Passes an object across a binder call: the local side wraps the object itself, the remote side
 * holds only the binder it received.
 *
 * @param <T> the type of the wrapped object
 */
public class ObjectWrapper<T> extends Binder implements IInterface {

    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /** The wrapped object; null on the remote side. */
    public final T value;
    /** The binder received from the other side; null for a local wrapper. */
    public final IBinder remote;

    public ObjectWrapper(T value) {
        this.value = value;
        this.remote = null;
        attachInterface(this, DESCRIPTOR);
    }

    private ObjectWrapper(T value, IBinder remote) {
        this.value = value;
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote != null ? remote : this;
    }

    public static final class Stub {

        private Stub() {
        }

        /**
         * @return the local wrapper behind the binder, or a wrapper of the remote binder; null for
         * a null binder
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ObjectWrapper) {
                return (ObjectWrapper) local;
            }
            return new ObjectWrapper<>(null, binder);
        }
    }
}
