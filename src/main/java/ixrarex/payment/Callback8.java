/*
 * Callback receiving a provider, lifecycle event, reset flag and map holder.
 */
package ixrarex.payment;

public interface Callback8 {

    void dispatch(
            Provider4 lifecycle,
            Lifecycle3.Event l, boolean reset, MapHolder context
    );
}
