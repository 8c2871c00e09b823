/*
 * A Callable that checks the owner's compute core is ready, requires its component wrapper to be
 * initialized, then starts a session and prepares the component. It keeps the data source and key
 * it was built with.
 */
package ixrarex.payment;

import java.util.concurrent.Callable;

public final class FileReadTask implements Callable<byte[]> {
    public final OperationOwner owner;
    public final DataSource store;
    public final String key;

    @Override
    public final byte[] call() throws Exception {
        ComputeOwner core = owner.computeOwner;
        // verifyReady runs before requireInitialized, and both run before the session starts, so a
        // core that is not ready stops the call before any session work.
        core.verifyReady();
        ComputeOwner current = owner.computeOwner;
        ComputeOwner.requireInitialized(current.componentWrapper);
        ComponentWrapper wrapper = current.componentWrapper;
        wrapper.startSession();
        wrapper.component.prepare();
        throw null;
    }

    public FileReadTask(OperationOwner owner, DataSource store, String key) {
        this.owner = owner;
        this.store = store;
        this.key = key;
    }
}
