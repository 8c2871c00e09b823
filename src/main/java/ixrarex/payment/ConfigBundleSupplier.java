package ixrarex.payment;

/**
 * Supplies the owner's config bundle, read fresh on each get call.
 */
public final class ConfigBundleSupplier
        implements Supplier2 {
    public final Callback11 owner;

    public ConfigBundleSupplier(Callback11 callback11) {
        this.owner = callback11;
    }

    @Override
    public final Object get() {
        ConfigBundle configBundle = this.owner.configBundle;
        return configBundle;
    }
}
