/*
 * Supplies the bridge's activity, read from the ExternalAppBridge on each get call.
 */
package ixrarex.payment;

public final class ConfigProvider3 implements Supplier2 {
    public final ExternalAppBridge source;

    @Override
    public final Object get() {
        return source.activity;
    }

    public ConfigProvider3(ExternalAppBridge source) {
        this.source = source;
    }
}
