/*
 * Supplies the emv_configuration directory from the module's Context through getDir with mode 0
 * (private); Android creates that directory if it is missing.
 */
package ixrarex.payment;

public final class ConfigDirProvider implements Supplier2 {
    public final ContextHolder component;

    public ConfigDirProvider(final ContextHolder component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return ((AppModule) this.component.module).contextProvider.get().getDir("emv_configuration", 0);
    }
}
