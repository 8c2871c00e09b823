/*
 * Reads one configuration value and hands it back through a shared AtomicReference, which also
 * serves as the monitor. run stores the value and then calls notify, waking one thread that waits
 * on the same reference.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigReader implements Runnable {
    public final EventDispatcher owner;
    public final AtomicReference result;

    public ConfigReader(EventDispatcher eventDispatcher, AtomicReference atomicReference) {
        this.owner = eventDispatcher;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        // notify is only legal while holding the reference's monitor, so both the read and the
        // wake-up happen inside this block.
        synchronized (this.result) {
            try {
                AtomicReference atomicReference = this.result;
                EventDispatcher eventDispatcher = this.owner;
                ConfigStore configStore = eventDispatcher.stateHolder.config;
                AppInfo appInfo = eventDispatcher.getAppInfo();
                appInfo.ensureInitialized();
                String appId = appInfo.appId;
                Objects.requireNonNull(configStore);
                FeatureFlag configFlag = AppConstants.CONFIG_FLAG;
                // With no appId, configFlag.get receives null instead of an override looked up by
                // appId and the flag key.
                atomicReference.set((String) configFlag.get(appId == null ? null : configStore.overrides.get(appId, configFlag.key)));
            } finally {
                // Inside finally, so a waiting thread is woken even when the lookup throws and the
                // reference is left unset.
                this.result.notify();
            }
        }
    }
}
