/*
 * Holds one IndexedProvider, fixed at construction, as settings.
 */
package ixrarex.payment;

public final class ConfigHolder7 {

    public final IndexedProvider settings;

    public ConfigHolder7(IndexedProvider settings) {
        this.settings = settings;
    }
}
