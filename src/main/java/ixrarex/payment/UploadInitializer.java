/*
 * Builds and wires the upload components of a ComputeOwner in a fixed order. Storage, queue,
 * config and sessions are each created, initialized and stored on the owner, and then the network
 * part is created. After that the owner is marked ready, its store is prepared, a first-run time
 * is recorded if none exists, and onReady is called.
 */
package ixrarex.payment;

import java.util.Objects;

/**
 * Создаёт и инициализирует компоненты загрузчика.
 */
public final class UploadInitializer implements Runnable {

    public final ComputeOwner owner;
    public final AppContextHolder session;

    public UploadInitializer(ComputeOwner owner, AppContextHolder holder) {
        this.owner = owner;
        this.session = holder;
    }

    @Override
    public final void run() {
        ComputeOwner owner = this.owner;
        owner.core.getNetworkClient().startSession();

        // Создание и связка компонентов загрузки
        UploadStorage storage = new UploadStorage(owner);
        storage.initialize();
        owner.storage = storage;

        owner.core.registry.appContext = owner.appContext;

        UploadQueue queue = new UploadQueue(owner);
        queue.initialize();
        owner.queue = queue;

        UploadConfig config = new UploadConfig(owner);
        config.initialize();
        owner.config = config;

        UploadSessions sessions = new UploadSessions(owner);
        sessions.initialize();
        owner.sessions = sessions;

        owner.network = new UploadNetwork(owner);

        // A count mismatch is only logged; initialization continues and ready is still set to
        // true.
        if ((owner.initializedCount != owner.expectedCount)) {
            owner.core.getConfigStore().error.log("Not all upload components initialized", owner.initializedCount, owner.expectedCount);
        }
        
        owner.ready = true;

        ComputeOwner owner1 = this.owner;
        owner1.core.getNetworkClient().startSession();
        
        owner1.getStore().prepare();
        // firstRunTime is written only while it is still 0, so later runs keep the first recorded
        // time.
        if (owner1.core.getEventLogger().firstRunTime.get() == 0) {
            LongPreference longPreference = owner1.core.getEventLogger().firstRunTime;
            // The cast and null check only validate the core's clock. The stored time itself comes
            // from System.currentTimeMillis.
            Objects.requireNonNull((SystemTimeSource) owner1.core.clock);
            longPreference.set(System.currentTimeMillis());
        }
        
        owner1.onReady();
    }
}
