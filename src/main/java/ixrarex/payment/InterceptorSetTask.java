/*
 * Runnable that sets an event interceptor on an EventDispatcher once the dispatcher is
 * initialized, has a non-null owner and is active.
 */
package ixrarex.payment;

import java.util.Objects;

public final class InterceptorSetTask implements Runnable {
    public final EventDispatcher target;
    public final Marker4 interceptor;

    @Override
    public final void run() {
        this.target.ensureInitialized();
        Objects.requireNonNull(this.target.owner);
        this.target.ensureActive();
        // Replacing one interceptor with a different non-null one fails the state check; null
        // clears it, and setting the same one again passes.
        if (this.interceptor != null && this.interceptor != this.target.eventInterceptor) {
            ParcelUtils.checkState(this.target.eventInterceptor == null, "EventInterceptor already set.");
        }
        this.target.eventInterceptor = this.interceptor;
    }

    public InterceptorSetTask(final EventDispatcher target, final Marker4 interceptor) {
        this.target = target;
        this.interceptor = interceptor;
    }
}
