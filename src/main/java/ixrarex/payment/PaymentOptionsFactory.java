/*
 * Builds host options from the terminal config's currency, amount limit and entry flags, the
 * installed package's version name and the remote log-sending switch. Each create call reads all
 * of them afresh.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Builds the HostOptions from the app's config, its context (for the version) and the remote
 * config.
 */
public class PaymentOptionsFactory {
    public final TerminalConfig3 config;
    public final Supplier2<Context> context;
    public final RemoteConfig remote;

    public PaymentOptionsFactory(TerminalConfig3 config, Supplier2<Context> context, RemoteConfig remote) {
        this.config = config;
        this.context = context;
        this.remote = remote;
    }

    public HostOptions create() {
        Context context = this.context.get();
        String version;
        // If the package manager can't find this app's own package, the version is passed on as
        // null rather than failing the build.
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        return new HostOptions(config.currencyCode, config.maxAmount, config.allowContactless, config.allowManualEntry,
                config.allowFallback, config.forceOnline, version, remote.isLogSendingEnabled());
    }
}
