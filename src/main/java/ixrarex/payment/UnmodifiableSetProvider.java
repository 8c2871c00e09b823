/*
 * Provider that calls get on every item in its set at each request. It returns the results as a
 * new unmodifiable set, where equal results collapse into one element.
 */
package ixrarex.payment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UnmodifiableSetProvider implements Provider {
    public final Set providers;

    public UnmodifiableSetProvider(Set providers) {
        this.providers = providers;
    }

    @Override
    public Object get() {
        Set providers = this.providers;
        int registryState = ProviderRegistry.state;
        HashSet values = new HashSet<>();
        for (ProviderItem item : (Set<ProviderItem>) providers) {
            values.add(item.get());
        }
        // The unmodifiable view wraps a set built for this call alone, so two calls never share
        // one.
        return Collections.unmodifiableSet(values);
    }
}
