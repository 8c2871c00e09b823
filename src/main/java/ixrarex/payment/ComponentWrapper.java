/*
 * Exposes an AnalyticsCore through the AppServices accessors. The context, threadUtils and clock
 * values are read straight from the core's fields. The network client, config store, event logger
 * and the other stores are fetched through the core's getters on every call.
 */
package ixrarex.payment;

import android.content.Context;

import java.util.Objects;

/**
 * Фасад вокруг ядра компонента.
 */
public class ComponentWrapper implements AppServices {

    public final AnalyticsCore component;

    public ComponentWrapper(AnalyticsCore core) {
        // A null core fails here with the message null reference, so none of the getters can see a
        // null component.
        component = Objects.requireNonNull(core, "null reference");
    }

    @Override
    public Context getContext() {
        return component.context;
    }

    @Override
    public ThreadUtils getStorage() {
        return component.threadUtils;
    }

    @Override
    public MarkerInterface getLogger() {
        // getLogger returns the core's clock field, typed as MarkerInterface.
        return component.clock;
    }

    @Override
    public NetworkClient getNetworkClient() {
        return component.getNetworkClient();
    }

    @Override
    public ConfigStore getConfigStore() {
        return component.getConfigStore();
    }

    public EventLogger getEventLogger() {
        return component.getEventLogger();
    }

    /**
     * TransactionData5 start and stop go through the core's network client each time they are called.
     */
    public void stopSession() {
        component.getNetworkClient().stopSession();
    }

    public void startSession() {
        component.getNetworkClient().startSession();
    }

    public ReportStore getReportStore() {
        return component.getReportStore();
    }

    public SettingsStore getSettingsStore() {
        return component.getSettingsStore();
    }

    public CacheStore getCacheStore() {
        return component.getCacheStore();
    }
}
