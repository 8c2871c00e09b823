/*
 * Runnable that resolves the RATIO flag as a double, stores it in a shared AtomicReference and
 * then notifies on that reference, so a thread waiting on it can wake. The app id selects a raw
 * override string from the settings. A present, parseable override is passed through the flag's
 * resolve; otherwise resolve gets null.
 */
package ixrarex.payment;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ReadDoubleSettingTask implements Runnable {
    public final ConfigService owner;
    public final AtomicReference result;

    @Override
    public final void run() {
        // notify needs this monitor held, so any thread waiting for the result must synchronize on
        // the same reference.
        synchronized (this.result) {
            try {
                AtomicReference result = this.result;
                ConfigService owner = this.owner;
                SettingsReader settings = owner.runtime.settings;
                AppInfo appInfo = owner.appInfo();
                appInfo.ensureInitialized();
                String appId = appInfo.appId;
                ConfigFlag flag = ConfigFlags.RATIO;
                Objects.requireNonNull(settings);
                double doubleValue;
                resolve: {
                    if (appId != null) {
                        String rawValue = settings.overrides.get(appId, flag.key);
                        // Example: an override of "0.5" is parsed and resolved as 0.5, while a
                        // null app id or empty string goes straight to resolve(null).
                        if (!TextUtils.isEmpty(rawValue)) {
                            try {
                                doubleValue = (Double) flag.resolve(Double.parseDouble(rawValue));
                                break resolve;
                            } catch (NumberFormatException e) {
                                // an unparsable override falls back to the flag's default
                            }
                        }
                    }
                    doubleValue = (Double) flag.resolve(null);
                }
                // Stored inside the try, so if resolution throws, the finally still notifies and
                // the waiter finds the reference unchanged.
                result.set(doubleValue);
            } finally {
                // wakes the thread waiting for the result
                this.result.notify();
            }
        }
    }

    public ReadDoubleSettingTask(ConfigService configService, AtomicReference atomicReference) {
        this.owner = configService;
        this.result = atomicReference;
    }
}
