/*
 * KeyBundleSource that only holds the ModuleRegistry it was given.
 */
package ixrarex.payment;

public class KeyBundleHolder implements KeyBundleSource {
    public final ModuleRegistry source;

    public KeyBundleHolder(ModuleRegistry BundleUpgrader) {
        this.source = BundleUpgrader;
    }
}
