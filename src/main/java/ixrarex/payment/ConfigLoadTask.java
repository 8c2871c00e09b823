/*
 * Runnable that loads a stored value for the current session key and passes it to a waiting thread
 * through a shared AtomicReference. It opens a session through the dispatcher, makes sure the
 * session is initialized, then stores the loaded value.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigLoadTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final AtomicReference result;

    public ConfigLoadTask(EventDispatcher dispatcher, AtomicReference result) {
        this.dispatcher = dispatcher;
        this.result = result;
    }

    @Override
    public final void run() {
        // notify needs the reference's monitor, and the waiter must wait on that same object. If
        // loading throws, the waiter is still woken and the reference is left unchanged.
        synchronized (result) {
            try {
                ConfigStore store = dispatcher.config.store;
                SessionInfo session = dispatcher.openSession();
                session.ensureInitialized();
                String key = session.key;
                result.set(store.load(key, AppConstants.LOAD_PARAM));
            } finally {
                // Wakes the thread waiting for the loaded value
                result.notify();
            }
        }
    }
}
