/*
 * A Supplier2 that returns the owning DeviceState's configBundle field, read anew at each get call
 * rather than captured at construction.
 */
package ixrarex.payment;

public final class ConfigBundleSupplier
        implements Supplier2 {
    public final DeviceState owner;

    public ConfigBundleSupplier(DeviceState callback11) {
        this.owner = callback11;
    }

    @Override
    public final Object get() {
        ConfigBundle configBundle = this.owner.configBundle;
        return configBundle;
    }
}
