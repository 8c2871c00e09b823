/*
 * Task that removes a listener registered under a key from a client's listener map. If no listener
 * is found, it completes its pending task with FALSE.
 */
package ixrarex.payment;

import android.os.RemoteException;

public final class RemoveKeyRequest extends ApiTask<Boolean> {

    public final RegistrationKey<?> key;

    /**
     * Returns false when no listener is registered under the key.
     */
    @Override
    public final boolean shouldResolve(ApiManager.ProgressCallback<?> clientData) {
        RegisteredListener registered = (RegisteredListener) clientData.listeners.get(key);
        if (registered == null) {
            return false;
        }
        throw null;
    }

    /**
     * Returns null when no listener is registered under the key.
     */
    @Override
    public final ApiFeature[] getFeatures(ApiManager.ProgressCallback<?> clientData) {
        RegisteredListener registered = (RegisteredListener) clientData.listeners.get(key);
        if (registered == null) {
            return null;
        }
        throw null;
    }

    @Override
    public final void doExecute(ApiManager.ProgressCallback<?> clientData) throws RemoteException {
        // remove both looks the listener up and unregisters it, so the entry is gone whichever
        // branch runs.
        RegisteredListener registered = (RegisteredListener) clientData.listeners.remove(key);
        if (registered != null) {
            throw null;
        } else {
            // Complete the pending task with FALSE unless it is already completed.
            PendingTask<Boolean> task = taskCompleter.task;
            // The completed check and the result are set under the task's lock, so only the first
            // completion stores a result; a later call returns without notifying anyone.
            synchronized (task.lock) {
                if (task.completed) {
                    return;
                }
                task.completed = true;
                task.result = Boolean.FALSE;
            }
            // Listeners are notified outside the lock, after the result is already in place.
            task.listeners.dispatch(task);
        }
    }

    @Override
    public final void attach(PendingResultNotifier notifier, boolean flag) {
    }

    public RemoveKeyRequest(RegistrationKey<?> key, TaskCompleter<Boolean> taskApi) {
        super(4, taskApi);
        this.key = key;
    }
}
